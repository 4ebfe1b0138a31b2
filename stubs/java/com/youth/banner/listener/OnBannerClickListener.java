// Stand-in for youth banner 1.4 (com.youth.banner), not served by Maven Central: a tap on a
// banner page; position counts from 1 (the first page is 1).
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
