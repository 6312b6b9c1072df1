package com.didi.sdk.business.core.msg.msgbox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.didi.sdk.business.api.AppContextProvider;
import com.didi.sdk.business.core.home.R;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.didi.sdk.business.core.msg.api.model.PagerInfo;
import com.didi.sdk.business.core.msg.msgbox.view.msglist.net.MsgViewModel;
import com.didi.sdk.business.core.msg.msgbox.view.msglist.net.params.RequestParams;
import com.didi.sdk.business.core.msg.msgbox.view.msglist.net.params.RequestParamsManager;

import java.util.List;

/**
 * The message box page: the tabs and the messages of the chosen tab, refreshed from the server
 * (the cached page when that fails), one more page at a time on "load more".
 */
public class MsgBoxActivity extends FragmentActivity {
    private static final int REFRESH_TYPE_MORE = 1;
    private static final int REFRESH_TYPE_REFRESH = 2;

    private final RequestParamsManager paramsManager = new RequestParamsManager();
    private MsgViewModel viewModel;
    private ArrayAdapter<String> listAdapter;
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
        ListView listView = new ListView(this);
        moreView = new TextView(this);
        moreView.setPadding(0, 24, 0, 24);
        moreView.setOnClickListener(v -> request(paramsManager.getCurrentPage() + 1, REFRESH_TYPE_MORE));
        listView.addFooterView(moreView);
        listAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(listAdapter);
        root.addView(tabsView);
        root.addView(emptyView);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        viewModel = new ViewModelProvider(this).get(MsgViewModel.class);
        viewModel.getTabs().observe(this, this::showTabs);
        viewModel.getHomeMsgList().observe(this, this::showMessages);
        viewModel.getEmptyShowing().observe(this, empty -> emptyView.setVisibility(Boolean.TRUE.equals(empty) ? View.VISIBLE : View.GONE));
        viewModel.getMoreType().observe(this, type -> {
            moreView.setText(MsgViewModel.SHOW_LOAD_MORE.equals(type) ? getString(R.string.hh_msgbox_load_more) : "");
            moreView.setEnabled(MsgViewModel.SHOW_LOAD_MORE.equals(type));
        });
        request(1, REFRESH_TYPE_REFRESH);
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
            view.setOnClickListener(v -> {
                tabType = tab.getType();
                request(1, REFRESH_TYPE_REFRESH);
            });
            tabsView.addView(view);
        }
    }

    private void showMessages(List<HomeMsg> messages) {
        listAdapter.clear();
        for (HomeMsg msg : messages) {
            listAdapter.add(msg.getTitle());
        }
    }
}
