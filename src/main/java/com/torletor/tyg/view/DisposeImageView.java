/*
 * Lets the user place several resource images on one view, each moved by dragging and scaled or
 * rotated by dragging a corner handle. One image at a time is current, held in imageBitmap,
 * matrix, imageCenter and the handle fields. The others are DisposeImageData snapshots in
 * imageDataList, drawn beneath it in list order. setTransformImage stores the current image and
 * brings in a new one, a touch on a stored image swaps it with the current one, and undoLastImage
 * pops the last snapshot back. handleTouchMove builds on the snapshot handleTouchDown takes, and
 * both rely on the handle and frame fields onDraw lays out.
 */
package com.torletor.tyg.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.torletor.tyg.R;
import com.torletor.tyg.domain.DisposeImageData;

import java.util.ArrayList;

public class DisposeImageView extends ImageView {

	/**
	 * Stored images in drawing order; the last entry is drawn on top, is hit-tested first, and is
	 * the one undoLastImage restores.
	 */
	private ArrayList<DisposeImageData> imageDataList = new ArrayList<DisposeImageData>();
	private Drawable transformDrawable;
	private Bitmap imageBitmap = null;
	private DisplayMetrics displayMetrics;
	/**
	 * Recorded on every draw; canvasHeight sets the delete threshold in handleTouchMove.
	 */
	int canvasWidth,canvasHeight;
	
	// 初始化视图类的坐标等信息
    Matrix matrix = new Matrix();
    /**
     * Copy of matrix at touch-down; each move rebuilds matrix from it, and scale drags add their
     * rotation to it.
     */
    private Matrix savedMatrix = new Matrix();
    float defaultScale = 0.5f;
    public DisposeImageView(Context context) {
        super(context);
        init();
    }
    
    public DisposeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    // 触摸操作的模式类型：0 无操作，1 拖动，2 缩放旋转
     int touchMode  = 0;	
     PointF imageOrigin = new PointF();
     PointF imageCenter = new PointF();
	 PointF lastCenter = new PointF();
	  
	 int bitmapWidth=0;    // 图片宽度
 	 int bitmapHeight=0;   // 图片高度
 	 /**
 	  * Base size that tScale multiplies; these initializers see bitmapWidth and bitmapHeight still
 	  * at 0.
 	  */
 	 public int newWidth=bitmapWidth;//图片拉伸以后的宽度
	 public int newHeight=bitmapHeight;//图片拉伸以后的高度
	
 	 PointF rotatePosition = new PointF();	//旋转手柄的位置
 	 PointF savedRotatePosition = new PointF();	//按下时旋转手柄的位置
 	
	 PointF rotateCenter = new PointF();	//旋转手柄的中心
	 
	 PointF pendingPoint = new PointF();
	 
	 private boolean showHandle = true;
	 private Bitmap handleBitmap;
	 /**
	  * While true, the next onDraw places the rotate handle and image center from imageOrigin and
	  * the bitmap size.
	  */
	 private boolean needsLayout = true;
	 private int handleWidth = 0;
	 private int handleHeight = 0;

	 
	 boolean scaling = false;               //判断是否处于缩放状态
	 private PointF lastRotateCenter = new PointF();  //始终记录上一次位置的旋转中心
	 PointF touchDownPoint = new PointF();
	 PointF spareCenter = new PointF();
	 float scale = 1.0f;
	 private float startDistance = 0;
	 /**
	  * Ratio of the current handle distance to the distance at touch-down; 0 means no scale drag
	  * yet, and onDraw then uses newWidth and newHeight unchanged.
	  */
	 float tScale = 0f;
	 /**
	  * Angle of the latest move step, not the total rotation.
	  */
	 float degrees = 0;
	 int unusedCounter = 0;
	 
	 /**
	  * Padded square frame written by onDraw only when inBounds holds outside save and delete
	  * mode, and used as the hit area by handleTouchDown.
	  */
	 float rectLeft;
	 float rectRight;
	 float rectTop;
	 float rectBottom;
	 
	 private int transformImageId;
	 
	 int scaledWidth;
	 int scaledHeight;
	 
	 public float offsetX = 0;
	 public float offsetY = 0;
	 /**
	  * Set by onDraw when either scaled side is no larger than the handle bitmap; such images get
	  * the padded frame and its larger hit area.
	  */
	 public boolean inBounds = false;
	 public boolean saveMode = false;
	 public boolean deleteMode = false;
	 
	 /**
	  * Set when a touch selects a stored image, so the first move rebases the drag on that image.
	  */
	 private boolean justSelected = false;
 	
    public void init() {
    	 displayMetrics = this.getContext().getResources().getDisplayMetrics();
    	 handleBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.handle_rotate);
        // setImageMatrix only positions the drawable when the scale type is MATRIX; other types
        // make ImageView compute its own matrix.
        this.setScaleType(ImageView.ScaleType.MATRIX);   //很重要，必须是.MATRIX
        this.setOnTouchListener(new ImageTouchListener(this));
        
    }

  @Override
  @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas){
    	super.onDraw(canvas);
    	int width = canvas.getWidth();
    	int height = canvas.getHeight();
    	this.canvasWidth = width;
    	this.canvasHeight = height;
    	Paint paint = new Paint();
        paint.setAntiAlias(true);
        // With no drawable set, nothing is drawn, stored images included; undoLastImage's empty
        // branch relies on this to blank the view.
        if (getDrawable() != null) {     		
            for(int i = 0;i < imageDataList.size();i++) {
                // Each stored image is decoded again from its resource and drawn with its own
                // matrix on every frame.
                Bitmap bitmap=BitmapFactory.decodeResource(this.getResources(), imageDataList.get(i).getImageId());
                canvas.drawBitmap(bitmap, imageDataList.get(i).getMatrix(), paint);
            	
            	if(imageDataList.get(i).isDrawRect() && !saveMode){
            		int scaledWidth = imageDataList.get(i).getNewWidth();
                	int scaledHeight = imageDataList.get(i).getNewHeight();
                	float scale = imageDataList.get(i).gettScale();
                	
                	if(scale != 0){
    	        		scaledWidth =(int) (imageDataList.get(i).getNewWidth()*scale);
        	        	scaledHeight = (int)(imageDataList.get(i).getNewHeight()*scale);
    	        	}
            		PointF p = new PointF();
       		     	p.x = imageDataList.get(i).getImageCenter().x;
       		     	p.y = imageDataList.get(i).getImageCenter().y;
       		     	float cx = p.x;
       	    		float cy = p.y;
       	    		// Worked example: a stored image scaled to 200 by 100 gives radius 100, so
       	    		// with padding 40 the frame is a 280-pixel square centred on the image;
       	    		// integer halving turns 201 into 100.
       	    		float halfWidth = scaledWidth/2;
       	    		float halfHeight = scaledHeight/2;
       	    		float radius = halfWidth>halfHeight?halfWidth:halfHeight;
       	    		float padding = 40;
       	    		RectF rec = new RectF(cx-radius-padding,cy-radius-padding,cx+radius+padding,cy+radius+padding);
       	    		paint.setColor(getResources().getColor(R.color.Mblack));
	       	     	paint.setStrokeWidth(1.5f);
	       	     	paint.setPathEffect(new DashPathEffect(new float[]{5,5,5,5},1));
	       	     	paint.setStyle(Style.STROKE);
	               	canvas.drawRect(rec,paint);
            	}
            	
            }
            
            // tScale 0 means not yet scaled, so the base size is the drawn size; otherwise a base
            // width of 200 at tScale 1.5 gives 300.
            if(tScale == 0){
            	scaledWidth = newWidth;
            	scaledHeight = newHeight;
            }else{
            	scaledWidth =(int) (newWidth*tScale);
            	scaledHeight = (int)(newHeight*tScale);
            }
            
            // 画出当前操作的图片
            
            canvas.drawBitmap(imageBitmap, matrix, paint);
            
            inBounds=false;
            // Either side being small enough sets inBounds: with a 48-pixel handle, an image
            // scaled to 40 by 120 qualifies.
            if(scaledWidth <= handleBitmap.getWidth()){
				inBounds = true;
			}
            if(scaledHeight <= handleBitmap.getHeight()){
				inBounds = true;
			}
			// The square is kept in the rect fields so handleTouchDown treats the whole padded
			// area as the image.
			if(inBounds && !saveMode && !deleteMode){
				float cx = imageCenter.x;
    			float cy = imageCenter.y;
    			float radius = scaledWidth/2>scaledHeight/2?scaledWidth/2:scaledHeight/2;
    			float padding = 40;
    			rectLeft= cx-radius-padding;
    			rectRight = cx+radius+padding;
    			rectTop = cy-radius-padding;
    			rectBottom = cy+radius+padding;
    			RectF r = new RectF(rectLeft,rectTop,rectRight,rectBottom);
        		
        		paint.setColor(getResources().getColor(R.color.Mblack));
       	     	paint.setStrokeWidth(1.5f);
       	     	paint.setPathEffect(new DashPathEffect(new float[]{5,5,5,5},1));
       	     	paint.setStyle(Style.STROKE);
               	canvas.drawRect(r,paint);
			}
			
			
				
					// Delete mode ignores saveMode: it draws a red frame of the same padded size,
					// with the label 5 pixels above its top left corner.
					if(deleteMode ){
						
						float cx = imageCenter.x;
		    			float cy = imageCenter.y;
		    			
		    			float radius = scaledWidth/2>scaledHeight/2?scaledWidth/2:scaledHeight/2;
		    			float padding = 40;
		    			float left = cx-radius-padding;
		    			float right = cx+radius+padding;
		    			float top = cy-radius-padding;
		    			float bottom = cy+radius+padding;
		    			RectF r = new RectF(left,top,right,bottom);
		        		
		        		paint.setColor(Color.RED);
		       	     	paint.setStrokeWidth(1.5f);
		       	     	paint.setPathEffect(new DashPathEffect(new float[]{5,5,5,5},1));
		       	     	paint.setStyle(Style.STROKE);
		               	canvas.drawRect(r,paint);
		               	
		               	paint = new Paint();
		               	Typeface songti=Typeface.create("宋体", Typeface.NORMAL);
		              	paint.setTypeface(songti);
		        		paint.setTextSize(30);
		        		paint.setColor(Color.RED);
		        		paint.setStrokeWidth(1.5f);
		        		
		        		float textLeft = left;
		        		float textBottom = top - 5;
		        		canvas.drawText("删除", textLeft, textBottom, paint);
					}
					

				
            
            
            if (showHandle) {
            	// Runs once after needsLayout is set: the handle sits just outside the top right
            	// corner, so an origin of (270, 480), a 200-pixel-wide bitmap and a 48-pixel
            	// handle put it at (470, 432). After this only touch deltas move it.
            	if (needsLayout) {
            		bitmapWidth = imageBitmap.getWidth();
                    bitmapHeight = imageBitmap.getHeight();
            		rotatePosition.x = imageOrigin.x + bitmapWidth;
            		rotatePosition.y = imageOrigin.y - handleBitmap.getHeight();
            		handleWidth = handleBitmap.getWidth();
            		handleHeight = handleBitmap.getHeight();
            		imageCenter.x = imageOrigin.x + (bitmapWidth/2);
        			imageCenter.y = imageOrigin.y + (bitmapHeight/2);
            		needsLayout = false;
            	}
            	
        		canvas.drawBitmap(handleBitmap, rotatePosition.x, rotatePosition.y, paint);
        		
        		
        		
        	}
        }
    	
    }
    
    /**
	 * 设置是否显示调整手柄
	 * @param show
	 */
	public void setShowHandle(boolean show){
		showHandle = show;
		invalidate();
	}

	/**
	 * The first call makes imageId the current image. Later calls store the current image and switch
	 * to imageId, unless imageId is already stored. Picking the current id again stores it and starts a
	 * new copy.
	 */
	public void setTransformImage(final int imageId) {
		

			transformDrawable = this.getResources().getDrawable(imageId);
			if (transformDrawable != null) {
			if(imageBitmap == null){
				
				
				transformImageId = imageId;
					imageBitmap = BitmapFactory.decodeResource(this.getResources(), transformImageId);
					
					bitmapWidth = imageBitmap.getWidth();
		            bitmapHeight = imageBitmap.getHeight();
					// A quarter of the screen size in each direction, for example (270, 480) on a
					// 1080 by 1920 display.
					imageOrigin.x = displayMetrics.widthPixels/4;	//设置图片出现的X坐标
	    			imageOrigin.y = displayMetrics.heightPixels/4;	//设置图片出现的Y坐标
	    			imageCenter.x = imageOrigin.x + (bitmapWidth/2);
	        		imageCenter.y = imageOrigin.y + (bitmapHeight/2);
	    			// On the first call matrix is still the identity, so this only moves the image
	    			// to imageOrigin.
	    			matrix.postTranslate(imageOrigin.x, imageOrigin.y);

	    			scaledWidth = bitmapWidth;
	    			scaledHeight = bitmapHeight;
	    			newWidth = scaledWidth;
	    			newHeight = scaledHeight;
	    			setImageMatrix(matrix);
					setImageDrawable(transformDrawable);	// 显示选择的图片
			}else{
				boolean alreadyStored = false;
				// 已记录过的其他图片不再重复添加
				if(imageId != transformImageId){
					for(int i = 0;i < imageDataList.size();i++) {
						if(imageDataList.get(i).getImageId() == imageId){
							alreadyStored = true;
							break;
						}
					}
				}
				// For an id already in the list nothing is stored and the current image stays.
				if(alreadyStored==false){
					imageDataList.add(new DisposeImageData(inBounds,newWidth,newHeight,transformImageId, imageCenter, matrix,savedMatrix, scaledWidth,scaledHeight,tScale,degrees, rotatePosition, rotateCenter));
					
					imageBitmap = BitmapFactory.decodeResource(this.getResources(), imageId);
					
					bitmapWidth = imageBitmap.getWidth();
					bitmapHeight = imageBitmap.getHeight();
					
	     			imageOrigin.x = displayMetrics.widthPixels/4;	//设置图片出现的X坐标
	     			imageOrigin.y = displayMetrics.heightPixels/4;	//设置图片出现的Y坐标
	     			imageCenter.x = imageOrigin.x + (bitmapWidth/2);
	 				imageCenter.y = imageOrigin.y + (bitmapHeight/2);
	     			transformImageId = imageId;
	     			// These resets make the next onDraw re-place the handle and treat the new
	     			// image as unscaled. The fresh matrix keeps the previous image's transform
	     			// from carrying over.
	     			needsLayout = true;
	     			tScale = 0;
	     			degrees = 0;
	     			matrix = new Matrix();
	     			newWidth = bitmapWidth;
					newHeight = bitmapHeight;
	     			matrix.postTranslate(imageOrigin.x, imageOrigin.y);
	     			setImageMatrix(matrix);
    				setImageDrawable(transformDrawable);	// 显示选择的图片
					}
				}
			
	     		
			}
			
		
		
	}

    /**
     * Decides what the touch grabs, in priority order: the rotate handle, then the current image,
     * then stored images from the top of the list down.
     */
    void handleTouchDown(MotionEvent event) {
        savedMatrix.set(matrix); //移动之前的图片的各项参数
        touchDownPoint.set(event.getX(), event.getY()); //当前点击点的坐标
        savedRotatePosition.x = rotatePosition.x;
        savedRotatePosition.y = rotatePosition.y;

        //实时记录上一次的图片中心，在用户移动过程中使用该变量修改图片位置和旋转圆心
        lastCenter.x = imageCenter.x;
        lastCenter.y = imageCenter.y;

        // Default hit box is the unrotated scaled size around the center; 200 by 100 at center
        // (370, 530) spans x 270 to 470 and y 480 to 580.
        float left = imageCenter.x-scaledWidth/2;
        float right = imageCenter.x+scaledWidth/2;
        float top = imageCenter.y-scaledHeight/2;
        float bottom = imageCenter.y+scaledHeight/2;

        if(inBounds){
            left = rectLeft;
            right = rectRight;
            top = rectTop;
            bottom = rectBottom;
        }

        float rLeft = savedRotatePosition.x;
        float rRight = savedRotatePosition.x+handleWidth;
        float rTop = savedRotatePosition.y;
        float rBottom = savedRotatePosition.y+handleHeight;

        // Raw screen coordinates minus the offsets given to setOffset must line up with the view
        // coordinates the handle and frames are drawn in.
        float rawX = event.getRawX()-offsetX;
        float rawY = event.getRawY()-offsetY;

        if(rawX >= rLeft  && rawX <= rRight && rawY >= rTop && rawY <= rBottom){
            touchMode = 2;
            scaling = true;
            // The scaled size becomes the new base, so this drag's ratio multiplies it: a
            // 200-pixel width already at tScale 1.5 becomes a 300 base, and a ratio of 2 then
            // gives 600.
            newWidth = scaledWidth;
            newHeight = scaledHeight;

            //记录上次中心位置，根据距离计算缩放大小
            rotateCenter.x = rLeft+handleWidth/2;
            rotateCenter.y = rTop+handleHeight/2;
            lastRotateCenter.x = rotateCenter.x;
            lastRotateCenter.y = rotateCenter.y;
            // Baseline for tScale; each move divides the current center-to-handle distance by
            // this.
            startDistance = distance(lastCenter,rotateCenter);

        }else if(rawX >= left  && rawX <= right && rawY >= top && rawY <= bottom){
            touchMode = 1;


            if(!showHandle){
                showHandle = true;
                invalidate();
            }

        }else{
            for(int i = imageDataList.size()-1;i>=0;i--){
                DisposeImageData data = imageDataList.get(i);
                float storedLeft = data.getImageCenter().x-data.getImgScaleWidth()/2;
                float storedRight = data.getImageCenter().x+data.getImgScaleWidth()/2;
                float storedTop = data.getImageCenter().y-data.getImgScaleHeight()/2;
                float storedBottom = data.getImageCenter().y+data.getImgScaleHeight()/2;

                // Stored images with the frame flag use the same padded square that onDraw draws
                // around them as their hit area.
                if(data.isDrawRect()){

                    int scaledWidth = data.getNewWidth();
                    int scaledHeight = data.getNewHeight();
                    float scale = data.gettScale();
                    if(scale != 0){
                        scaledWidth =(int) (data.getNewWidth()*scale);
                        scaledHeight = (int)(data.getNewHeight()*scale);
                    }

                    PointF p = new PointF();
                    p.x = data.getImageCenter().x;
                    p.y = data.getImageCenter().y;

                    float cx = p.x;
                    float cy = p.y;
                    float radius = scaledWidth/2>scaledHeight/2?scaledWidth/2:scaledHeight/2;
                    float padding = 40;
                    storedLeft = cx-radius-padding;
                    storedRight = cx+radius+padding;
                    storedTop = cy-radius-padding;
                    storedBottom = cy+radius+padding;
                }


                // Swap: the current image is appended at the end, which leaves index i unchanged,
                // so remove(i) drops the hit entry that is restored below.
                if(rawX >=storedLeft && rawX <= storedRight && rawY >= storedTop && rawY <= storedBottom){
                    imageDataList.add(new DisposeImageData(inBounds,newWidth,newHeight,transformImageId, imageCenter, matrix,savedMatrix, scaledWidth,scaledHeight,tScale,degrees, rotatePosition, rotateCenter));
                    imageDataList.remove(i);
                    transformImageId = data.getImageId();
                    transformDrawable = this.getResources().getDrawable(transformImageId);
                    imageBitmap = BitmapFactory.decodeResource(this.getResources(), transformImageId);
                    bitmapWidth = imageBitmap.getWidth();
                    bitmapHeight = imageBitmap.getHeight();
                    imageOrigin.x = data.getImageCenter().x - scaledWidth/2;	//设置图片出现的X坐标
                    imageOrigin.y = data.getImageCenter().y - scaledHeight/2;	//设置图片出现的y坐标
                    imageCenter.x = data.getImageCenter().x;
                    imageCenter.y = data.getImageCenter().y;

                    rotatePosition.x = data.getRotatePosition().x;
                    rotatePosition.y = data.getRotatePosition().y;

                    rotateCenter.x = data.getRotateCenter().x;
                    rotateCenter.y = data.getRotateCenter().y;


                    newWidth = data.getNewWidth();
                    newHeight = data.getNewHeight();

                    tScale = data.gettScale();
                    degrees = data.getDegrees();
                    matrix.set(data.getMatrix());
                    savedMatrix.set(data.getSavedMatrix());
                    setImageMatrix(matrix);
                    setImageDrawable(transformDrawable);	// 显示选择的图片

                    lastCenter.x = imageCenter.x;
                    lastCenter.y = imageCenter.y;

                    savedRotatePosition.x = rotatePosition.x;
                    savedRotatePosition.y = rotatePosition.y;

                    // justSelected makes the first move rebase on the restored matrix, and mode 1
                    // lets this same gesture drag the selected image.
                    justSelected = true;
                    touchMode = 1;
                    break;
                }

            }




        	
        	
        }

    }



    /**
     * 触屏移动，改变图片的位置、大小和角度
     *
     * @param event The MotionEvent object containing full information about
     * the event.
     */
    final void handleTouchMove(MotionEvent event) {
        if(touchMode == 1 && !scaling){

            // savedMatrix and touchDownPoint were taken before the swap, so they are retaken from
            // the selected image and the current finger position; that first move then shifts by
            // zero.
            if (justSelected) {
                savedMatrix.set(matrix); //移动之前的图片的各项参数
                touchDownPoint.set(event.getX(), event.getY()); //当前点击点的坐标
                justSelected = false;
            }
                // Each move applies the total offset since touch-down to the snapshot, so offsets
                // never accumulate across events.
                matrix.set(savedMatrix);
                matrix.postTranslate(event.getX()-touchDownPoint.x, event.getY()-touchDownPoint.y);
                rotatePosition.x = savedRotatePosition.x+(event.getX()-touchDownPoint.x);
                rotatePosition.y = savedRotatePosition.y+(event.getY()-touchDownPoint.y);
                imageCenter.x = lastCenter.x+(event.getX()-touchDownPoint.x);
                imageCenter.y = lastCenter.y+(event.getY()-touchDownPoint.y);
                // The finger must pass below the view by a third of the base height: with offsetY
                // 100, canvasHeight 800 and newHeight 300, the threshold is a raw y of 1000.
                if (event.getRawY() > offsetY + canvasHeight + newHeight / 3) {
                    deleteMode = true;
                }else{
                    deleteMode = false;
                }
        }else if(touchMode == 2 && scaling){

            matrix.set(savedMatrix);  //修改matrix
            //在拖动中实时记录rotatePosition和rotateCenter的位置，使其跟随图片位置改变。
            rotatePosition.x = savedRotatePosition.x+(event.getX()-touchDownPoint.x);
            rotatePosition.y = savedRotatePosition.y+(event.getY()-touchDownPoint.y);
            // The handle follows the finger, and its center drives both the scale and the angle.
            rotateCenter.x = rotatePosition.x+handleWidth/2;
            rotateCenter.y = rotatePosition.y+handleHeight/2;

            //调整图片的大小
            tScale = distance(lastCenter,rotateCenter)/startDistance;
            //旋转角度
            degrees = angle(lastCenter,lastRotateCenter,rotateCenter);

            //等比缩放
            matrix.postScale(tScale,tScale,lastCenter.x,lastCenter.y);
            // Updated after the angle so the next event measures only its own step of rotation.
            lastRotateCenter.x = rotateCenter.x;
            lastRotateCenter.y = rotateCenter.y;

            //旋转图片
            matrix.postRotate(degrees,lastCenter.x,lastCenter.y);
            // Scale is reapplied as an absolute ratio from savedMatrix on each event, while
            // rotation is only the latest step; adding each step to savedMatrix keeps the total
            // rotation across events.
            savedMatrix.postRotate(degrees,lastCenter.x,lastCenter.y);


        }
    }
	private float distance(PointF p0,PointF p1){
		float mx = p1.x-p0.x;
		float my = p1.y-p0.y;
		return FloatMath.sqrt(mx*mx + my*my);
	}
	
	/**
	 * Signed angle in degrees at op from sp to ep by the law of cosines. For op (0,0), sp (10,0)
	 * and ep (0,10) the sides are 10, 10 and the square root of 200, so the cosine is 0 and the
	 * angle 90. The cross product 100 is positive, giving +90, which with y pointing down matches
	 * postRotate turning positive angles clockwise on screen.
	 */
	private float angle(PointF op,PointF sp,PointF ep){
		//三个点求夹角（余弦定理）
		float oLength = distance(op,sp);
		float nLength = distance(op,ep);
		double degree = Math.toDegrees(Math.acos(((sp.x-op.x)*(sp.x-op.x) + (sp.y-op.y)*(sp.y-op.y) + ((ep.x-op.x)*(ep.x-op.x) + (ep.y-op.y)*(ep.y-op.y)) - ((ep.x-sp.x)*(ep.x-sp.x) + (ep.y-sp.y)*(ep.y-sp.y)))/(oLength*2.0f*nLength)));
		
		// NaN arises when sp or ep coincides with op, or when rounding pushes the cosine outside
		// -1 to 1; that step then counts as no rotation.
		if(!Double.toString(degree).equals("NaN")){
			PointF v0 = new PointF(sp.x-op.x,sp.y-op.y);
			PointF v1 = new PointF(ep.x-op.x,ep.y-op.y);
			// A zero cross product, as for a straight 180-degree turn, takes the negative sign.
			return (float)degree * ((v0.x*v1.y-v0.y*v1.x)>0?1:-1);
		}
		return 0;
	}
	
	
	/**
	 * 撤销：恢复列表中最后记录的一张图片
	 */
	
	public void undoLastImage() {
		
		// Pops the last stored image and makes it current; the image that was current is dropped,
		// not stored.
		if(imageDataList != null && imageDataList.size() != 0){	// 如果有记录的图片
			DisposeImageData imageData = imageDataList.get(imageDataList.size()-1); // 取出最后面一张
			imageDataList.remove(imageDataList.size()-1);		// 清除最后一张图片
			transformImageId = imageData.getImageId();
			transformDrawable = this.getResources().getDrawable(transformImageId);
			imageBitmap = BitmapFactory.decodeResource(this.getResources(), transformImageId);
			imageOrigin.x = imageData.getImageCenter().x - scaledWidth/2;	//设置图片出现的X坐标
			imageOrigin.y = imageData.getImageCenter().y - scaledHeight/2;	//设置图片出现的y坐标
			// 图片中心
			imageCenter.x = imageData.getImageCenter().x;
			imageCenter.y = imageData.getImageCenter().y;
	 					
			rotatePosition.x = imageData.getRotatePosition().x;
	 		rotatePosition.y = imageData.getRotatePosition().y;
	 					
			rotateCenter.x = imageData.getRotateCenter().x;
	 		rotateCenter.y = imageData.getRotateCenter().y;
			
	 		tScale = imageData.gettScale();
 			degrees = imageData.getDegrees();
       		matrix.set(imageData.getMatrix());
			newWidth = imageData.getNewWidth();
			newHeight = imageData.getNewHeight();
			lastCenter.x = imageCenter.x;
            lastCenter.y = imageCenter.y;
            savedRotatePosition.x = rotatePosition.x;
   	        savedRotatePosition.y = rotatePosition.y;
   	        savedMatrix.set(imageData.getSavedMatrix());
    		
    		setImageMatrix(matrix);
    		setImageDrawable(transformDrawable);	// 显示选择的图片
			
		}
		else {
			// With nothing stored the current image is cleared: the null drawable stops onDraw,
			// and the new matrix lets the next setTransformImage take its first-image path from
			// the identity.
			transformDrawable = null;
			imageBitmap = null;
			imageOrigin.x = displayMetrics.widthPixels/4;	//设置图片出现的X坐标
			imageOrigin.y = displayMetrics.heightPixels/4;	//设置图片出现的Y坐标
			needsLayout = true;
 			tScale = 0;
 			degrees = 0;
 			matrix = new Matrix();
 			setImageDrawable(transformDrawable);
		}
		
	}
	 
	
	/**
	 * These should hold the view's screen position, since handleTouchDown and handleTouchMove
	 * subtract them from raw event coordinates.
	 */
	public void setOffset(float offsetX,float offsetY){
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}
	
	/**
	 * While true, onDraw leaves out the black dashed frames; the red delete frame still follows
	 * deleteMode.
	 */
	public void setSave(boolean save){
		saveMode = save;
	}

	
}
