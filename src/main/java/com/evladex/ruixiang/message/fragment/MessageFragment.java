/*
 * Shows a paged list of system and activity notices in a pull-to-refresh RecyclerView, loaded
 * through MessageModel. A refresh, a load-more and showing the tab each set a flag and request a
 * page. The single response listener then uses isRefresh or isLodeMore to decide whether that page
 * replaces or extends messageList, and advances currentPage. An empty view appears whenever the
 * list is empty. Tapping a notice that has a URL opens NewDetailActivity with the id and type
 * parsed from that URL, and on view destruction the listener is cleared and the model's requests
 * cancelled.
 */
package com.evladex.ruixiang.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.HttpManager;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.base.BaseFragment;
import com.evladex.ruixiang.base.BaseRecyclerAdapter;
import com.evladex.ruixiang.base.BaseRecyclerHolder;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.interaction.activity.NewDetailActivity;
import com.evladex.ruixiang.message.bean.MessageBean;
import com.evladex.ruixiang.message.model.MessageModel;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment {
  @BindView(R.id.swipe_target)
  RecyclerView swipeTarget;
  @BindView(R.id.swipelayout)
  SwipeToLoadLayout swipelayout;
  /**
   * Backs the adapter directly: it is changed in place and followed by notifyDataSetChanged, so it
   * must not be reassigned.
   */
  private List<MessageBean.DataBean.ListBean> messageList = new ArrayList<>();
  private BaseRecyclerAdapter<MessageBean.DataBean.ListBean> adapter;
  private MessageModel messageModel;
  /**
   * Set just before a request, read by the listener to choose replace or append, then cleared.
   */
  private boolean isRefresh;
  /**
   * Next page to request. It is reset to 1 on refresh and incremented after each parsed response,
   * so after page 1 arrives a load-more asks for page 2.
   */
  private int currentPage = 1 ;
  private boolean isLodeMore;
  private LinearLayout llEmpty;

  @Override
  public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_systemnotice, container, false);
    return view ;
  }
  @Override
  public void init() {
    // The model's listener is set here and cleared again in onDestroyView.
    messageModel = MessageModel.getInstance();
    messageModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
      @Override
      public void onStart(int what) {

      }

      @Override
      public void onSucceed(int what, String json) {
        try{
          MessageBean messageBean = JSON.parseObject(json, MessageBean.class);
          // A refresh clears the old rows only once the new page has arrived, so they stay visible
          // while loading.
          if(isRefresh){
            isRefresh = false ;
            swipelayout.setRefreshing(false);
            messageList.clear();
          }else if(isLodeMore){
            isLodeMore = false ;
            swipelayout.setLoadingMore(false);
          }
          // A null data block or an empty list adds no rows but still counts as a page.
          if(messageBean.getData()!=null&&!ListUtil.isCollectionEmpty(messageBean.getData().getList())){
            messageList.addAll(messageBean.getData().getList());
          }
          adapter.notifyDataSetChanged();
          if(messageList.size() == 0){
            llEmpty.setVisibility(View.VISIBLE);
          }else{
            llEmpty.setVisibility(View.GONE);
          }
          // Incremented even when the page was empty, so repeated load-mores keep moving forward.
          currentPage++;
        }catch(Exception e){
          // A parse failure stops both spinners and clears the flags but skips the increment, so
          // the same page is requested next time.
          e.printStackTrace();
          isRefresh = false ;
          isLodeMore = false ;
          swipelayout.setRefreshing(false);
          swipelayout.setLoadingMore(false);
          adapter.notifyDataSetChanged();
        }
      }

      @Override
      public void onFailed(int what, String error) {
          // A failed refresh empties the list, so the empty view appears. A failed load-more keeps
          // the existing rows and leaves currentPage unchanged for a retry.
          if(isRefresh){
            isRefresh = false ;
            swipelayout.setRefreshing(false);
            messageList.clear();
          }else if(isLodeMore){
            isLodeMore = false ;
            swipelayout.setLoadingMore(false);
          }
          if(messageList.size() == 0){
            llEmpty.setVisibility(View.VISIBLE);
          }else{
            llEmpty.setVisibility(View.GONE);
          }
          swipelayout.setLoadingMore(false);
      }

      @Override
      public void onFinish(int what) {

      }
    });
  }

  @Override
  public void initView() {
    llEmpty = mView.findViewById(R.id.empty);
    adapter = new BaseRecyclerAdapter<MessageBean.DataBean.ListBean>(getContext(),messageList,R.layout.recyitem_systemnotice) {
      @Override
      public void convert(BaseRecyclerHolder holder, MessageBean.DataBean.ListBean item, int position, boolean isScrolling) {
          holder.setText(R.id.tv_title,item.getTitle());
          // Type 1 is labelled as a system notice; any other value as an activity notice.
          if(item.getType() == 1){
            holder.setText(R.id.tv_type,"系统通知 |");
          }else{
            holder.setText(R.id.tv_type,"活动通知 |");
          }
          // The see-more row shows only for items with is_url 1, the same items the click handler
          // opens.
          if(item.getIs_url() == 1){
            holder.getView(R.id.rl_see_more).setVisibility(View.VISIBLE);
          }else{
            holder.getView(R.id.rl_see_more).setVisibility(View.GONE);
          }
          holder.setText(R.id.tv_content,item.getSummary());
          holder.setText(R.id.tv_time,item.getCreate_time());
      }
    };
    swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
    swipeTarget.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(RecyclerView parent, View view, int position) {
        // Items without a URL ignore taps.
        if(messageList.get(position).getIs_url() == 1){
          String url = messageList.get(position).getUrl();
          // id and type are read from the url's query string
          String id = queryValue(url, "id");
          String type = queryValue(url, "type");
          int newsType;
          int newsId;
          // A missing id or type makes queryValue return null. parseInt throws
          // NumberFormatException for null or non-numeric text, so such taps do nothing.
          try {
            newsType = Integer.parseInt(type);
            newsId = Integer.parseInt(id);
          } catch (NumberFormatException e) {
            return;
          }
          Intent detail = new Intent(getContext(), NewDetailActivity.class);
          detail.putExtra("news_type",newsType);
          detail.putExtra("news_id",newsId);
          startActivity(detail);
        }
      }
    });
    swipelayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh() {
        isRefresh = true ;
        // Restarts at page 1; the listener clears the list when this page arrives.
        currentPage = 1 ;
        messageModel.getMessageList(currentPage);
      }
    });
    swipelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        isLodeMore = true ;
        // Asks for currentPage as left by the previous successful response.
        messageModel.getMessageList(currentPage);
      }
    });
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if(!hidden){
      // Null until init has run, so no request is made before the listener is set.
      if(messageModel!=null){
        // Showing the tab loads the first page anew, as a pull-to-refresh does.
        isRefresh = true ;
        currentPage = 1 ;
        messageModel.getMessageList(currentPage);
      }
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
  }

  @Override
  public void onDestroyView() {
    // The listener callbacks use swipelayout and llEmpty, so the listener is cleared and the
    // model's requests cancelled before the views go away.
    if(messageModel!=null){
      messageModel.setDataResponseListener(null);
      HttpManager.getInstance().cancelRequest(messageModel);
    }
    super.onDestroyView();
  }

  private static String queryValue(String url, String name) {
    // Splits on ? and & and returns the text after the first part starting with name=. For
    // "news?id=7&type=2" and name id, the parts are news, id=7 and type=2, giving 7. It returns
    // null when no part matches, and because the whole name= prefix must match, id does not match
    // ids=3.
    for (String part : url.split("[?&]")) {
      if (part.startsWith(name + "=")) {
        return part.substring(name.length() + 1);
      }
    }
    return null;
  }
}
