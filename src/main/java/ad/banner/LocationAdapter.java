/*
 * Gives empty bodies for LocationListener's status and provider callbacks plus two extra hooks,
 * onGpsStatus and onLocations, so a subclass only has to supply onLocationChanged and can override
 * the rest as needed.
 */
package ad.banner;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class LocationAdapter implements LocationListener {

    public void onGpsStatus(int event) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    public void onLocations(@NonNull List<Location> locations) {

    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {

    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {

    }
}
