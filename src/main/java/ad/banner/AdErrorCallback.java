package ad.banner;

/**
 * Error sink accepting either a message or the exception itself.
 */
public interface AdErrorCallback
{
  void onError(String msg);
  void onError(Exception e);
}
