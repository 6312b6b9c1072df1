package com.didi.sdk.business.api;

/**
 * The page on show, as the events that name it read it; the page sets it.
 */
public final class PageConfig {
    private static final PageConfig INSTANCE = new PageConfig();

    /**
     * Volatile, so a page id set on one thread is seen by readers on any other. It stays null
     * until a page sets it.
     */
    private volatile String pageId;

    private PageConfig() {
    }

    public static PageConfig getInstance() {
        return INSTANCE;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }
}
