package com.didi.sdk.business.api;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialogs the business layer shows: what a dialog says (also as the server sends it) and the
 * callbacks of its buttons.
 */
public interface DialogServiceProvider {

    /** Told of a click: the dialog, the button's id and the button. */
    interface OnDialogClickListener {
        /**
         * In DialogManager, which is the button's id from DialogButtonInfo and extra is the
         * button.
         */
        void onClick(Object dialog, int which, Object extra);
    }

    /** Told of a button: its id, the button, and the form values the dialog holds (none here). */
    interface DialogListener {
        /**
         * DialogManager always passes a null form.
         */
        void onAction(int id, DialogInfo.DialogButtonInfo button, Object form);
    }

    class DialogInfo {
        public String title;
        public String message;
        /**
         * Dialogs can be dismissed with back unless set otherwise.
         */
        public boolean cancelable = true;
        public int windowStyle;
        /**
         * Order matters: DialogManager shows the first three as positive, negative and neutral.
         * Public and may be set to null.
         */
        public List<DialogButtonInfo> buttons = new ArrayList<>();

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public int getWindowStyle() {
            return windowStyle;
        }

        public void setWindowStyle(int windowStyle) {
            this.windowStyle = windowStyle;
        }

        public List<DialogButtonInfo> getButtons() {
            // A null list gives a fresh empty one, so anything added to it is lost.
            return buttons == null ? new ArrayList<>() : buttons;
        }

        public static class DialogButtonInfo {
            public String text;
            /**
             * True unless set otherwise.
             */
            public boolean dismiss = true;
            public int buttonId;
            public String scheme;

            public String getText() {
                return text;
            }

            public boolean isDismiss() {
                return dismiss;
            }

            public int getButtonId() {
                return buttonId;
            }

            public String getScheme() {
                return scheme;
            }

            public static class Builder {
                private final DialogButtonInfo info = new DialogButtonInfo();

                public Builder setText(String text) {
                    info.text = text;
                    return this;
                }

                public Builder setDismiss(boolean dismiss) {
                    info.dismiss = dismiss;
                    return this;
                }

                public Builder setButtonId(int buttonId) {
                    info.buttonId = buttonId;
                    return this;
                }

                /**
                 * Returns the same object each time; later builder calls still change it.
                 */
                public DialogButtonInfo build() {
                    return info;
                }
            }
        }

        public static class Builder {
            private final DialogInfo info = new DialogInfo();

            public Builder setTitle(String title) {
                info.title = title;
                return this;
            }

            public Builder setMessage(String message) {
                info.message = message;
                return this;
            }

            public Builder setCancelable(boolean cancelable) {
                info.cancelable = cancelable;
                return this;
            }

            public Builder setPositiveButton(DialogButtonInfo button) {
                // Inserted at the front so it becomes the positive button whatever the call order;
                // a later call goes ahead of an earlier one.
                info.buttons.add(0, button);
                return this;
            }

            public Builder addButton(DialogButtonInfo button) {
                info.buttons.add(button);
                return this;
            }

            /**
             * Returns the same object each time; later builder calls still change it.
             */
            public DialogInfo build() {
                return info;
            }
        }
    }
}
