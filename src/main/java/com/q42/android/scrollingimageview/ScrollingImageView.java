/*
 * Draws a row of bitmaps side by side and, while animating, shifts them by the absolute value of
 * speed on each frame. The constructor reads the styled attributes. It decodes either one image or
 * an array of images, copying each array image into the list as many times as its repeat rate
 * says. It then fills a random sequence of list positions, so the images are picked with weights.
 * onDraw walks that sequence from currentIndex, dropping bitmaps that have scrolled fully out of
 * view, and posts the next frame while animating. onMeasure sizes the view to the tallest bitmap.
 */
package com.q42.android.scrollingimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import unnamed.BitmapLoader;
import unnamed.ThemeAttributes;

public class ScrollingImageView extends View {
  public static BitmapLoader bitmapLoader = new BitmapLoader() {};

  /**
   * Holds one entry per repeat, so an image with repeat rate 3 appears three times and is three
   * times as likely to be drawn at random.
   */
  public List<Bitmap> bitmaps;
  /**
   * Tallest decoded bitmap; onMeasure uses it as the view height.
   */
  public int maxBitmapHeight = 0;
  
  public float speed;
  /**
   * X position of the first drawn bitmap; it only decreases, and onDraw folds it back above minus
   * that bitmap's width.
   */
  public float scrollOffset = 0f;
  public Rect clipRect = new Rect();
  public boolean animationStarted;
  public int currentIndex = 0;
  /**
   * Positions in bitmaps, visited in order by currentIndex and wrapping at the end.
   */
  public int bitmapIndices[];

  public ScrollingImageView(Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedArray attributeArray = context.obtainStyledAttributes(attrs, ThemeAttributes.attributeIds, 0, 0);

    int scrollMode;
    try {
      // Attribute 0 is the scroll mode (default 0), 3 is the speed (default 10), 2 is the sequence
      // length (default 1000), 1 is the repeat-rate array and 4 is the image source.
      scrollMode = attributeArray.getInt(0, 0);
      speed = attributeArray.getDimension(3, 10);
      int variationCount = attributeArray.getInt(2, 1000);

      final int repeatRatesArrayId = attributeArray.getResourceId(1, 0);
      int[] repeatRates = new int[0];
      // With no repeat-rate array the rates stay empty, so each image counts once.
      if (repeatRatesArrayId > 0) {
        repeatRates = getResources().getIntArray(repeatRatesArrayId);
      }

      int imageResourceType;
      if (isInEditMode()) {
        // the editor treats the source as a single image
        imageResourceType = TypedValue.TYPE_STRING;
      }
      else {
        // The value type of attribute 4 picks the branch: a reference is read as an array of
        // images, and a string as a single drawable.
        imageResourceType = attributeArray.peekValue(4).type;
      }

      if (imageResourceType == TypedValue.TYPE_REFERENCE) {
        final int imageResourcesArrayId = attributeArray.getResourceId(4, 0);
        TypedArray imageResourceArray = getResources().obtainTypedArray(imageResourcesArrayId);

        try {
          int imageCount = imageResourceArray.length();

          int expectedVariations = 0;
          for (int rate : repeatRates) {
            expectedVariations += rate;
          }
          // Capacity is the larger of the image count and the sum of the rates; for example, rates
          // {2, 3} over two images give 5.
          bitmaps = new ArrayList<>(Math.max(imageCount, expectedVariations));

          for (int i = 0; i < imageCount; i++) {
            int repeatRate = 1;
            // Images past the end of the rates array get rate 1, and rates below 1 are raised to
            // 1; for example, rates {0, 3} add image 0 once and image 1 three times.
            if (repeatRates.length > 0 && i < repeatRates.length) {
              repeatRate = Math.max(1, repeatRates[i]);
            }

            // Each image is decoded once and the same Bitmap instance is added for every repeat.
            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), imageResourceArray.getResourceId(i, 0));
            for (int j = 0; j < repeatRate; j++) {
              bitmaps.add(bitmap);
            }

            maxBitmapHeight = Math.max(bitmap.getHeight(), maxBitmapHeight);
          }

          Random rng = new Random();
          bitmapIndices = new int[variationCount];
          for (int i = 0; i < bitmapIndices.length; i++) {
            bitmapIndices[i] = rng.nextInt(bitmaps.size());
          }
        }
        finally {
          imageResourceArray.recycle();
        }
      }
      else if (imageResourceType == TypedValue.TYPE_STRING) {
        final int imageResourceId = attributeArray.getResourceId(4, 0);

        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), imageResourceId);

        if (bitmap != null) {
          bitmaps = Collections.singletonList(bitmap);
          bitmapIndices = new int[] { 0 };

          maxBitmapHeight = bitmaps.get(0).getHeight();
        }
        else {
          // When decoding fails the list is empty and bitmapIndices stays null; onDraw returns
          // early on an empty list.
          bitmaps = Collections.emptyList();
        }
      }
    }
    finally {
      attributeArray.recycle();
    }

    // Only mode 0 starts the frame loop here; otherwise onDraw draws a still strip and setSpeed
    // posts nothing.
    if (scrollMode == 0 && !animationStarted) {
      animationStarted = true;

      postInvalidateOnAnimation();
    }
  }

  @Override
  public void onDraw(Canvas canvas) {
    if (!isInEditMode()) {
      super.onDraw(canvas);

      if (canvas == null || bitmaps.isEmpty()) {
        return;
      }

      canvas.getClipBounds(clipRect);

      // Skips bitmaps that lie wholly left of the view; for example, an offset of -130 with a
      // current width of 100 becomes -30 and moves to the next index.
      while (scrollOffset <= -getBitmap(currentIndex).getWidth()) {
        scrollOffset += getBitmap(currentIndex).getWidth();

        currentIndex = (currentIndex + 1) % bitmapIndices.length;
      }

      float cursor = scrollOffset;

      for (int i = 0; cursor < clipRect.width(); i++) {
        Bitmap bitmap = getBitmap((currentIndex + i) % bitmapIndices.length);
        float bitmapWidth = bitmap.getWidth();
        // A negative speed mirrors positions from the right edge, so the strip moves right; for
        // example, width 300, bitmap 100 and cursor -30 give x = 230.
        float x = speed < 0 ? clipRect.width() - bitmapWidth - cursor : cursor;
        canvas.drawBitmap(bitmap, x, 0f, null);
        cursor += bitmapWidth;
      }

      // Each frame posts the next, so a speed of 0 ends the loop until setSpeed posts again.
      if (animationStarted && speed != 0) {
        //noinspection SuspiciousNameCombination
        scrollOffset -= Math.abs(speed);
        postInvalidateOnAnimation();
      }
    }
  }

  public final Bitmap getBitmap(int index) {
    return bitmaps.get(bitmapIndices[index]);
  }
  
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // Width comes from the parent's spec; height is always the tallest bitmap.
    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), maxBitmapHeight);
  }

  public void setSpeed(float speed) {
    // Needed after a speed of 0 has stopped the loop in onDraw.
    this.speed = speed;
    if (animationStarted) {
      // trigger onDraw
      postInvalidateOnAnimation();
    }
  }
}
