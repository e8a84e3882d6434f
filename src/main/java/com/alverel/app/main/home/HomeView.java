package com.alverel.app.main.home;

/**
 * The home fragment of version A: a pager of the custom, exclusive, news and personal tabs.
 */
public interface HomeView {

    /** The page shown now (0 custom, 1 exclusive, 2 news, 3 personal). */
    int getCurrentPosition();
}
