/*
 * Holds a single field, the host string read from the JSON key "domain".
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

/** The backup-domain lookup's answer (SystemApi.getBkdm): the host to use instead. */
public class DomainConfig {
    @SerializedName("domain")
    public String domain;
}
