package com.weldezo.sk.widget.tablayout;

public class TabLayout {
}
