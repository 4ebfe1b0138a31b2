package ad.banner;

/**
 * 广告加载回调接口
 */
public interface AdLoaderCallback {
    
    /**
     * 设置错误回调监听器
     * 
     * @param listener 错误回调监听器
     */
    void setListener(AdErrorCallback listener);
    
    /**
     * 检查广告是否准备就绪
     * 
     * @return 广告是否已准备好
     */
    boolean isReady();
}
