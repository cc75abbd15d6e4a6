/*
 * Replacement for PictureSelector's LocalMediaFolder: only the type, which the app's merged
 * comparator (app/text/SortComparator, via SortUtils) names. This replacement's picker shows no
 * folders of its own.
 */
package com.luck.picture.lib.entity;

public class LocalMediaFolder {
}
