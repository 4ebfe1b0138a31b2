/*
 * Issues a GET to any caller-supplied URL through @Url, returning a Single of one ApiResponse.
 */
package app.nearby.api;

import api.rx.ApiResponse;
import api.rx.AppSingleton;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface UrlApi {
    @GET
    Single<ApiResponse<AppSingleton>> getByUrl(@Url String url);
}
