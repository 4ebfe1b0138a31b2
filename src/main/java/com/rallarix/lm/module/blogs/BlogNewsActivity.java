/*
 * Pages through comment news from the API into a list, 20 items per request, using the adapter's
 * load-more hook. Each request's offset is how many items the adapter already holds. A page
 * therefore replaces the data when the offset is 0 and is appended otherwise.
 */
package com.rallarix.lm.module.blogs;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.lm.R;

import java.util.List;

import api.rx.SingleErrorObserver;
import app.call.api.ApiRepository;
import app.data.model.dynamic.BlogContent;
import app.util.ImageLoader2;
import app.util.ToastUtil2;

/**
 * The comments others left on one's own posts (the dynamic tab's news strip opens it), newest
 * first, 20 a page.
 */
public class BlogNewsActivity extends BaseActivity {
    private static final int PAGE = 20;

    private NewsAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_blog_news;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.blog_news);
        RecyclerView list = findViewById(R.id.rv_news);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewsAdapter();
        list.setAdapter(adapter);
        // The offset is the current item count: after a first page of 20, the next call asks for
        // offset 20, count 20.
        adapter.setOnLoadMoreListener(() -> load(adapter.getData().size()), list);
    }

    @Override
    public void init() {
        load(0);
    }

    private void load(int offset) {
        ApiRepository.fetchNewsList(offset, PAGE).subscribe(new SingleErrorObserver<List<BlogContent>>() {
            @Override
            public void onSuccess(List<BlogContent> news) {
                if (offset == 0) {
                    adapter.setNewData(news);
                } else {
                    adapter.addData(news);
                }
                // A short page means there is no more. For example, 13 items ends load-more, while
                // exactly 20 leaves it on for one more request, which may come back empty and end
                // it then.
                if (news.size() < PAGE) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil2.showText(msg);
                // Completing rather than ending keeps load-more on, so scrolling to the bottom
                // retries.
                adapter.loadMoreComplete();
            }
        });
    }

    static class NewsAdapter extends BaseQuickAdapter<BlogContent, BaseViewHolder> {
        NewsAdapter() {
            super(R.layout.item_blog_news);
        }

        @Override
        protected void convert(BaseViewHolder helper, BlogContent item) {
            helper.setText(R.id.tv_name, item.nickName)
                    .setText(R.id.tv_content, item.message)
                    .setText(R.id.tv_time, item.publishTime);
            // The avatar is cropped round by the loader.
            ImageLoader2.getInstance().loadCircle(item.avatarUrl, (ImageView) helper.getView(R.id.iv_head));
        }
    }
}
