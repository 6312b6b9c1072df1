package com.didi.sdk.business.api;

/**
 * What a dialog of the app shows: title, message, whether it can be cancelled, and its button.
 */
public final class DialogServiceProvider {

    private DialogServiceProvider() {
    }

    /** Told when a button of a dialog is pressed. */
    public interface DialogListener {
        void onAction(int buttonId, DialogInfo.DialogButtonInfo button, Object form);
    }

    public static final class DialogInfo {
        private final String title;
        private final String message;
        private final boolean cancelable;
        private final DialogButtonInfo positiveButton;

        private DialogInfo(Builder builder) {
            title = builder.title;
            message = builder.message;
            cancelable = builder.cancelable;
            positiveButton = builder.positiveButton;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public DialogButtonInfo getPositiveButton() {
            return positiveButton;
        }

        public static final class Builder {
            private String title;
            private String message;
            private boolean cancelable = true;
            private DialogButtonInfo positiveButton;

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setMessage(String message) {
                this.message = message;
                return this;
            }

            public Builder setCancelable(boolean cancelable) {
                this.cancelable = cancelable;
                return this;
            }

            public Builder setPositiveButton(DialogButtonInfo button) {
                this.positiveButton = button;
                return this;
            }

            public DialogInfo build() {
                return new DialogInfo(this);
            }
        }

        /** A button: its text, whether pressing it closes the dialog, and its id. */
        public static final class DialogButtonInfo {
            private final String text;
            private final boolean dismiss;
            private final int buttonId;

            private DialogButtonInfo(Builder builder) {
                text = builder.text;
                dismiss = builder.dismiss;
                buttonId = builder.buttonId;
            }

            public String getText() {
                return text;
            }

            public boolean isDismiss() {
                return dismiss;
            }

            public int getButtonId() {
                return buttonId;
            }

            public static final class Builder {
                private String text;
                private boolean dismiss = true;
                private int buttonId;

                public Builder setText(String text) {
                    this.text = text;
                    return this;
                }

                public Builder setDismiss(boolean dismiss) {
                    this.dismiss = dismiss;
                    return this;
                }

                public Builder setButtonId(int buttonId) {
                    this.buttonId = buttonId;
                    return this;
                }

                public DialogButtonInfo build() {
                    return new DialogButtonInfo(this);
                }
            }
        }
    }
}
