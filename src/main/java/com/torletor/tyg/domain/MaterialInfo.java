/*
 * Serializable holder pairing a list of image resource ids with a material name; the constructor
 * keeps the given list itself, so later changes to that list show through getImageId.
 */
package com.torletor.tyg.domain;

import java.io.Serializable;
import java.util.ArrayList;

public class MaterialInfo implements Serializable {
	public MaterialInfo() {
		
	}
	public MaterialInfo(ArrayList<Integer> imageId, String materialName) {
		
		this.imageId = imageId;
		this.materialName = materialName;
	}
	ArrayList<Integer> imageId;
	String materialName;
	public ArrayList<Integer> getImageId() {
		return imageId;
	}
	public void setImageId(ArrayList<Integer> imageId) {
		this.imageId = imageId;
	}
	public String getMaterialName() {
		return materialName;
	}
	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}
	
	
	
	

}
