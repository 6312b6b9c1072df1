package com.sdk.address.commute;

import androidx.fragment.app.FragmentManager;

/**
 * The commute page and the item containers it holds.
 */
public interface ICommuteItemContract {
    /** The activity that hosts the commute containers. */
    interface ICommuteActivity {
        /**
         * Lets a section show its dialogs from the host.
         */
        FragmentManager getSupportFragmentManager();

        /** A container reports whether its change went through. */
        void notifyHostActivityResult(ICommuteContainer container, boolean success);

        void showLoadingView(boolean cancelable);

        void hideLoadingView();
    }

    /** One section of the commute page. */
    interface ICommuteContainer {
        /**
         * The commute page calls this on every section before any onLoadData.
         */
        void onCreateView(android.view.LayoutInflater inflate, android.widget.LinearLayout parent,
                          com.sdk.poibase.AddressParam<?, ?> addressParam);

        /** Loads the section's data; false when it has none to load. */
        boolean onLoadData();
    }
}
