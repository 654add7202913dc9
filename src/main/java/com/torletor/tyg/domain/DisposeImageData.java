package com.torletor.tyg.domain;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.io.Serializable;

public class DisposeImageData implements Serializable{

	private static final long serialVersionUID = 3378309178443485505L;
	
	public boolean isDrawRect;	//该图片是否需要画虚线框	
	public int newWidth;     //表示图片宽度
	public int newHeight;    //图片高度
	
	private int imageId;      //图片资源Id
    PointF rotatePosition;	//绘制旋转缩放点 
    private PointF imageCenter;   //图片中心点
	private Integer imgScaleWidth;
	private Integer imgScaleHeight;
	/**
	 * tScale : 缩放因子。
	 */
	private Float tScale = 0f;
	private Float degrees = 0f;
	//用于实现旋转,平移的矩阵
	Matrix matrix;
	//保存矩阵
	Matrix savedMatrix;
	//旋转中心
	PointF rotateCenter;
	
	
	
	
	public DisposeImageData(){
		
	}
	
	/**
	 * 构造方法，传入图片资源Id
	 * @param imageId
	 */
	public DisposeImageData(int imageId){

		this.imageId = imageId;
	}
	
	public DisposeImageData(boolean isDrawRect,int newWidth,int newHeight,int imageId,PointF imageCenter,Matrix matrix,Matrix savedMatrix,int imgScaleWidth,
			int imgScaleHeight,float tScale,float degrees,PointF rotatePosition,PointF rotateCenter){
		
		this.isDrawRect=isDrawRect;
		this.newWidth=newWidth;
		this.newHeight=newHeight;
		this.imageId=imageId;
		this.imageCenter=new PointF(imageCenter.x,imageCenter.y);
		this.matrix=new Matrix(matrix);
		this.savedMatrix=new Matrix(savedMatrix);
		this.imgScaleWidth=imgScaleWidth;
		this.imgScaleHeight=imgScaleHeight;
		this.tScale=tScale;
		this.degrees=degrees;
		this.rotatePosition = new PointF(rotatePosition.x, rotatePosition.y);
		this.rotateCenter = new PointF(rotateCenter.x, rotateCenter.y);
	}
	
	
    /**
	 * @return imageId
	 */
	public int getImageId() {
		return imageId;
	}

	/**
	 * @param imageId 要设置的 imageId
	 */
	public void setImageId(int imageId) {
		this.imageId = imageId;
	}

	/**
	 * @return imageCenter
	 */
	public PointF getImageCenter() {
		return imageCenter;
	}

	/**
	 * @param imageCenter 要设置的 imageCenter
	 */
	public void setImageCenter(PointF imageCenter) {
		this.imageCenter = imageCenter;
	}

	/**
	 * @return imgScaleWidth
	 */
	public Integer getImgScaleWidth() {
		return imgScaleWidth;
	}

	/**
	 * @param imgScaleWidth 要设置的 imgScaleWidth
	 */
	public void setImgScaleWidth(Integer imgScaleWidth) {
		this.imgScaleWidth = imgScaleWidth;
	}

	/**
	 * @return imgScaleHeight
	 */
	public Integer getImgScaleHeight() {
		return imgScaleHeight;
	}

	/**
	 * @param imgScaleHeight 要设置的 imgScaleHeight
	 */
	public void setImgScaleHeight(Integer imgScaleHeight) {
		this.imgScaleHeight = imgScaleHeight;
	}

	/**
	 * @return tScale
	 */
	public Float gettScale() {
		return tScale;
	}

	/**
	 * @param tScale 要设置的 tScale
	 */
	public void settScale(Float tScale) {
		this.tScale = tScale;
	}

	/**
	 * @return degrees
	 */
	public Float getDegrees() {
		return degrees;
	}

	/**
	 * @param degrees 要设置的 degrees
	 */
	public void setDegrees(Float degrees) {
		this.degrees = degrees;
	}

	/**
	 * @return rotatePosition
	 */
	public PointF getRotatePosition() {
		return rotatePosition;
	}

	/**
	 * @param rotatePosition 要设置的 rotatePosition
	 */
	public void setRotatePosition(PointF rotatePosition) {
		this.rotatePosition = rotatePosition;
	}

	/**
	 * @return matrix
	 */
	public Matrix getMatrix() {
		return matrix;
	}

	/**
	 * @param matrix 要设置的 matrix
	 */
	public void setMatrix(Matrix matrix) {
		this.matrix = matrix;
	}

	/**
	 * @return savedMatrix
	 */
	public Matrix getSavedMatrix() {
		return savedMatrix;
	}

	/**
	 * @param savedMatrix 要设置的 savedMatrix
	 */
	public void setSavedMatrix(Matrix savedMatrix) {
		this.savedMatrix = savedMatrix;
	}

	/**
	 * @return rotateCenter
	 */
	public PointF getRotateCenter() {
		return rotateCenter;
	}

	/**
	 * @param rotateCenter 要设置的 rotateCenter
	 */
	public void setRotateCenter(PointF rotateCenter) {
		this.rotateCenter = rotateCenter;
	}

	/**
	 * @return newWidth
	 */
	public int getNewWidth() {
		return newWidth;
	}

	/**
	 * @param newWidth 要设置的 newWidth
	 */
	public void setNewWidth(int newWidth) {
		this.newWidth = newWidth;
	}
	
	/**
	 * @return newHeight
	 */
	public int getNewHeight() {
		return newHeight;
	}

	/**
	 * @param newHeight 要设置的 newHeight
	 */
	public void setNewHeight(int newHeight) {
		this.newHeight = newHeight;
	}
	
	public boolean isDrawRect() {
		return isDrawRect;
	}

	public void setDrawRect(boolean isDrawRect) {
		this.isDrawRect = isDrawRect;
	}
	
}
