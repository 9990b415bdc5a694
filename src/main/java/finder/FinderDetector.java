/*
 * Locates a roughly rectangular black region in a binarized BitMatrix by growing a search box
 * outward from a starting square. findCorners pushes each side of the box out while its border
 * line still holds black pixels. It repeats the four sides until a pass moves none over black.
 * Then, from each box corner, it walks ever longer diagonals with findBlackPoint and keeps the
 * first black pixel it meets. NotFoundException is raised when the starting square or the grown
 * box leaves the image, or when a corner finds no black pixel.
 */
package finder;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.MathUtils;

public final class FinderDetector {
   public final BitMatrix image;
   public final int width;
   public final int height;
   /**
    * Bounds of the starting square; findCorners copies them into locals, so every call starts from
    * the same square.
    */
   public final int leftInit;
   public final int rightInit;
   public final int downInit;
   public final int upInit;

   public FinderDetector(BitMatrix image) throws NotFoundException {
      // Defaults to a 10-pixel square centred on the image, using integer halves of its size.
      this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
   }

   public FinderDetector(BitMatrix image, int initSize, int x, int y) throws NotFoundException {
      this.image = image;
      this.height = image.getHeight();
      this.width = image.getWidth();
      int halfSize;
      // Example: initSize 10 at (50,40) gives halfSize 5, so left 45, right 55, up 35 and down 45.
      this.leftInit = x - (halfSize = initSize / 2);
      this.rightInit = x + halfSize;
      this.upInit = y - halfSize;
      this.downInit = y + halfSize;
      // The whole square must lie inside the image, with right and down strictly below width and
      // height.
      if (this.upInit < 0 || this.leftInit < 0 || this.downInit >= this.height || this.rightInit >= this.width) {
         throw NotFoundException.getNotFoundInstance();
      }
   }

   /**
    * Scans from..to inclusive along row fixed (horizontal) or column fixed (vertical) and reports
    * whether any pixel is black. Callers must keep every index inside the image.
    */
   public final boolean hasBlackRun(int from, int to, int fixed, boolean horizontal) {
      if (horizontal) {
         for (int x = from; x <= to; x++) {
            if (this.image.get(x, fixed)) {
               return true;
            }
         }
      } else {
         for (int y = from; y <= to; y++) {
            if (this.image.get(fixed, y)) {
               return true;
            }
         }
      }

      return false;
   }

   // Grows the initial square until every border is free of black pixels, then locates the four corners.
   public final ResultPoint[] findCorners() throws NotFoundException {
      int left = this.leftInit;
      int right = this.rightInit;
      int up = this.upInit;
      int down = this.downInit;
      boolean sizeExceeded = false;
      boolean foundOnBorder = true;
      boolean foundOnRight = false;
      boolean foundOnBottom = false;
      boolean foundOnLeft = false;
      boolean foundOnTop = false;

      while (foundOnBorder) {
         // Reset on each pass; any side that advances over a black border line sets it again and
         // forces another pass.
         foundOnBorder = false;

         boolean rightNotWhite = true;
         // Until this side first meets black it also advances over white columns; after that it
         // advances only while its column stays black. Example: from 55 with black in columns 60
         // and 61, right stops at 62.
         while ((rightNotWhite || !foundOnRight) && right < this.width) {
            rightNotWhite = this.hasBlackRun(up, down, right, false);
            if (rightNotWhite) {
               right++;
               foundOnBorder = true;
               foundOnRight = true;
            } else if (!foundOnRight) {
               right++;
            }
         }

         // Running off an edge means the region reaches the image border, and the search then ends
         // with NotFoundException.
         if (right >= this.width) {
            sizeExceeded = true;
            break;
         }

         boolean bottomNotWhite = true;
         while ((bottomNotWhite || !foundOnBottom) && down < this.height) {
            bottomNotWhite = this.hasBlackRun(left, right, down, true);
            if (bottomNotWhite) {
               down++;
               foundOnBorder = true;
               foundOnBottom = true;
            } else if (!foundOnBottom) {
               down++;
            }
         }

         if (down >= this.height) {
            sizeExceeded = true;
            break;
         }

         boolean leftNotWhite = true;
         while ((leftNotWhite || !foundOnLeft) && left >= 0) {
            leftNotWhite = this.hasBlackRun(up, down, left, false);
            if (leftNotWhite) {
               left--;
               foundOnBorder = true;
               foundOnLeft = true;
            } else if (!foundOnLeft) {
               left--;
            }
         }

         if (left < 0) {
            sizeExceeded = true;
            break;
         }

         boolean topNotWhite = true;
         while ((topNotWhite || !foundOnTop) && up >= 0) {
            topNotWhite = this.hasBlackRun(left, right, up, true);
            if (topNotWhite) {
               up--;
               foundOnBorder = true;
               foundOnTop = true;
            } else if (!foundOnTop) {
               up--;
            }
         }

         if (up < 0) {
            sizeExceeded = true;
            break;
         }
      }

      if (sizeExceeded) {
         throw NotFoundException.getNotFoundInstance();
      }

      // The box width caps the diagonal length tried at every corner.
      int maxSize = right - left;

      ResultPoint bottomLeft = null;
      // Tries diagonals from (left, down-i) to (left+i, down) with growing i, so the corner
      // nearest the box's bottom-left wins. With i=1 the rounded length is 1, so only (left,
      // down-1) is tested.
      for (int i = 1; bottomLeft == null && i < maxSize; i++) {
         bottomLeft = this.findBlackPoint(left, down - i, left + i, down);
      }

      if (bottomLeft == null) {
         throw NotFoundException.getNotFoundInstance();
      }

      ResultPoint topLeft = null;
      for (int i = 1; topLeft == null && i < maxSize; i++) {
         // Same search for the top-left, from (left, up+i) towards (left+i, up).
         topLeft = this.findBlackPoint(left, up + i, left + i, up);
      }

      if (topLeft == null) {
         throw NotFoundException.getNotFoundInstance();
      }

      ResultPoint topRight = null;
      for (int i = 1; topRight == null && i < maxSize; i++) {
         // Top-right mirror, walking from the right edge leftwards.
         topRight = this.findBlackPoint(right, up + i, right - i, up);
      }

      if (topRight == null) {
         throw NotFoundException.getNotFoundInstance();
      }

      ResultPoint bottomRight = null;
      for (int i = 1; bottomRight == null && i < maxSize; i++) {
         // Bottom-right mirror, walking from the right edge leftwards.
         bottomRight = this.findBlackPoint(right, down - i, right - i, down);
      }

      if (bottomRight == null) {
         throw NotFoundException.getNotFoundInstance();
      }

      float bottomRightX = bottomRight.getX();
      float bottomRightY = bottomRight.getY();
      float bottomLeftX = bottomLeft.getX();
      float bottomLeftY = bottomLeft.getY();
      float topRightX = topRight.getX();
      float topRightY = topRight.getY();
      float topLeftX = topLeft.getX();
      float topLeftY = topLeft.getY();
      // Moves each corner one pixel towards the centre of the region
      if (bottomRightX < this.width / 2.0F) {
         // Used when the bottom-right point lies left of the image's horizontal centre; the order
         // is topLeft, bottomLeft, topRight, bottomRight here as in the other branch.
         return new ResultPoint[]{new ResultPoint(topLeftX - 1.0F, topLeftY + 1.0F), new ResultPoint(bottomLeftX + 1.0F, bottomLeftY + 1.0F), new ResultPoint(topRightX - 1.0F, topRightY - 1.0F), new ResultPoint(bottomRightX + 1.0F, bottomRightY - 1.0F)};
      }
      // Left corners move right, right corners left, top corners down and bottom corners up.
      return new ResultPoint[]{new ResultPoint(topLeftX + 1.0F, topLeftY + 1.0F), new ResultPoint(bottomLeftX + 1.0F, bottomLeftY - 1.0F), new ResultPoint(topRightX - 1.0F, topRightY + 1.0F), new ResultPoint(bottomRightX - 1.0F, bottomRightY - 1.0F)};
   }

   public final ResultPoint findBlackPoint(float startX, float startY, float endX, float endY) {
      // Takes distance steps of one unit along the segment and never tests the end point. Example:
      // (10,20) to (13,17) has length 4.24, which rounds to 4, so dx is 0.75 and dy is -0.75. It
      // tests (10,20), (11,19), (12,19) and (12,18).
      int distance = MathUtils.round(MathUtils.distance(startX, startY, endX, endY));
      float dx = (endX - startX) / (float)distance;
      float dy = (endY - startY) / (float)distance;

      for(int i = 0; i < distance; ++i) {
         int x = MathUtils.round(startX + (float)i * dx);
         int y = MathUtils.round(startY + (float)i * dy);
         if (this.image.get(x, y)) {
            // Returns the rounded pixel position nearest the start, or null if the segment is all
            // white.
            return new ResultPoint(x, y);
         }
      }

      return null;
   }
}
