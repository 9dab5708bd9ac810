package com.vallaria.common.interfaces;

/** Marks an activity that shows nothing and only passes the user on, such as a deep-link trampoline. */
public interface NoDisplayActivity {
}
