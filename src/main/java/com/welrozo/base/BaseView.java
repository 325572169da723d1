package com.welrozo.base;

/**
 * Marker for the MVP views that the presenters attach to.
 */
public interface BaseView {
}
