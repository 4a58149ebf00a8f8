package com.ixnotix.jclient.view.bottomnavigation;

/**
 * One tab of the bottom navigation: its title, its colour and its icons when inactive and active.
 */
public class BottomNavigationItem {

    final String title;
    final int color;
    final int imageResource;
    final int imageResourceActive;

    public BottomNavigationItem(String title, int color, int imageResource, int imageResourceActive) {
        this.title = title;
        this.color = color;
        this.imageResource = imageResource;
        this.imageResourceActive = imageResourceActive;
    }
}
