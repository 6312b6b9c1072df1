package com.didi.sdk.business.core.msg.api.hundredseventysevenikpsbxm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.core.msg.api.model.HomeMsg;

/**
 * A card of the message box: the view that one message shows in.
 */
public abstract class Holder extends RecyclerView.ViewHolder {

    protected final ICardFactory.ViewHolderCallBack callBack;

    protected Holder(View itemView, ICardFactory.ViewHolderCallBack callBack) {
        super(itemView);
        this.callBack = callBack;
    }

    /** Shows the message in this card. */
    public abstract void bind(HomeMsg msg);
}
