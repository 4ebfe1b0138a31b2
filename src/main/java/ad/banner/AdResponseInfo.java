package ad.banner;

/**
 * Plain holder for a status code, message, URL and timestamp, with a getter and setter for each
 * and no checks. The fields are public, so code can also change them directly without the setters.
 */
public class AdResponseInfo
{
    public long timestamp;
    public String message;
    public int status;
    public String url;

    public String getMessage() {
        return this.message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return this.status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

}
