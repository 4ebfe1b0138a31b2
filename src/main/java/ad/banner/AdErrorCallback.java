package ad.banner;

/**
 * Answer of an id supplier (AdLoaderCallback): the id, or the exception that kept it from one.
 */
public interface AdErrorCallback
{
  void onSuccess(String id);
  void onError(Exception e);
}
