package com.didi.sdk.business.core.msg.msgbox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.api.AppContextProvider;
import com.didi.sdk.business.core.home.R;
import com.didi.sdk.business.core.msg.api.MsgServiceProvider;
import com.didi.sdk.business.core.msg.api.hundredseventysevenikpsbxm.Holder;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.didi.sdk.business.core.msg.api.model.PagerInfo;
import com.didi.sdk.business.core.msg.msgbox.view.msglist.net.MsgViewModel;
import com.didi.sdk.business.core.msg.msgbox.view.msglist.net.params.RequestParams;
import com.didi.sdk.business.core.msg.msgbox.view.msglist.net.params.RequestParamsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The message box page: the tabs and the messages of the chosen tab, refreshed from the server
 * (the cached page when that fails), one more page at a time on "load more". Each tab has its own
 * view model, and each message shows in the card that the app's card factory makes for its type.
 */
public class MsgBoxActivity extends FragmentActivity {
    private static final int REFRESH_TYPE_MORE = 1;
    private static final int REFRESH_TYPE_REFRESH = 2;

    private final RequestParamsManager paramsManager = new RequestParamsManager();
    private MsgViewModel viewModel;
    private final CardAdapter listAdapter = new CardAdapter();
    private LinearLayout tabsView;
    private TextView emptyView;
    private TextView moreView;
    private int tabType;

    /** Opens the message box from anywhere, the application context included. */
    public static void launch() {
        Context context = AppContextProvider.getInstance().getContext();
        Intent intent = new Intent(context, MsgBoxActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        tabsView = new LinearLayout(this);
        emptyView = new TextView(this);
        emptyView.setText(R.string.hh_msgbox_empty);
        emptyView.setVisibility(View.GONE);
        RecyclerView listView = new RecyclerView(this);
        listView.setLayoutManager(new LinearLayoutManager(this));
        moreView = new TextView(this);
        moreView.setPadding(0, 24, 0, 24);
        moreView.setOnClickListener(v -> request(paramsManager.getCurrentPage() + 1, REFRESH_TYPE_MORE));
        listView.setAdapter(listAdapter);
        root.addView(tabsView);
        root.addView(emptyView);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(moreView);
        setContentView(root);
        showTab(0);
    }

    /** Shows the tab's own view model: its messages, its empty view and its "load more", then refreshes it. */
    private void showTab(int type) {
        if (viewModel != null) {
            for (LiveData<?> data : Arrays.asList(viewModel.getTabs(), viewModel.getHomeMsgList(),
                    viewModel.getEmptyShowing(), viewModel.getMoreType())) {
                data.removeObservers(this);
            }
        }
        tabType = type;
        showMessages(Collections.emptyList());
        emptyView.setVisibility(View.GONE);
        showMore(null);
        viewModel = new ViewModelProvider(this).get("tab" + type, MsgViewModel.class);
        viewModel.getTabs().observe(this, this::showTabs);
        viewModel.getHomeMsgList().observe(this, this::showMessages);
        viewModel.getEmptyShowing().observe(this, empty -> emptyView.setVisibility(Boolean.TRUE.equals(empty) ? View.VISIBLE : View.GONE));
        viewModel.getMoreType().observe(this, this::showMore);
        request(1, REFRESH_TYPE_REFRESH);
    }

    private void showMore(String type) {
        moreView.setText(MsgViewModel.SHOW_LOAD_MORE.equals(type) ? getString(R.string.hh_msgbox_load_more) : "");
        moreView.setEnabled(MsgViewModel.SHOW_LOAD_MORE.equals(type));
    }

    private void request(int page, int refreshType) {
        viewModel.requestListWithTabs(paramsManager, new RequestParams(page, refreshType, tabType));
    }

    private void showTabs(List<PagerInfo.Tab> tabs) {
        tabsView.removeAllViews();
        for (PagerInfo.Tab tab : tabs) {
            TextView view = new TextView(this);
            view.setText(tab.getName());
            view.setPadding(24, 24, 24, 24);
            view.setSelected(tab.getType() == tabType);
            view.setOnClickListener(v -> showTab(tab.getType()));
            tabsView.addView(view);
        }
    }

    private void showMessages(List<HomeMsg> messages) {
        listAdapter.messages.clear();
        listAdapter.messages.addAll(messages);
        listAdapter.notifyDataSetChanged();
    }

    /** The messages as the cards of the factory that the app hands the message SDK. */
    private final class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<HomeMsg> messages = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            return messages.get(position).getType();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Holder card = MsgServiceProvider.getInstance().getConfig().getCardFactory()
                    .createCard(parent, viewType, msgCount -> viewModel.updateMsgCount(msgCount));
            // The factory has no card for an unknown type: the message then takes an empty row.
            return card != null ? card : new RecyclerView.ViewHolder(new View(parent.getContext())) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof Holder) {
                ((Holder) holder).bind(messages.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
