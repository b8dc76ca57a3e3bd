/*
 * Abstract page source: subclasses draw the page at an index into a supplied bitmap as the
 * current, next or previous page, or return it by index.
 */
package com.lanvalio.library.view.book.factory;

import android.graphics.Bitmap;

public abstract class PageFactory {
    public boolean hasData=false; //是否有数据
    public int pageTotal=0; //总分页数

    public abstract void drawCurrentBitmap(Bitmap bitmap,int index);

    public abstract void drawNextBitmap(Bitmap bitmap, int index);

    public abstract void drawPreviousBitmap(Bitmap bitmap, int index);

    public abstract Bitmap getBitmapByIndex(int index);
}
