/*
 * Builds drawable resource ids for sticker categories from a naming scheme. getImageTypeCount must
 * run first, because getImgId looks up packs by index in imageTypeCount. getImgId generates names
 * pic_<pack+1>_<category+1>_<n>, resolves each one through reflection on R.drawable and groups the
 * ids by category. The eleven names from getMateriaName match the eleven counts by position.
 */
package com.torletor.tyg.domain;

import com.torletor.tyg.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class HorizontalListData {
	
	public static int[] imgTypeCount_1 = {8,8,6, 8, 7, 5, 8, 5, 7, 23, 8};
	public static ArrayList<ArrayList<Integer>> imageTypeCount = new ArrayList<ArrayList<Integer>>();

	//得到所有的素材的种类的计数
	public static void getImageTypeCount() {

		ArrayList<Integer> counts = new ArrayList<Integer>();
		for (int i = 0; i < imgTypeCount_1.length; i++) {
			counts.add(imgTypeCount_1[i]);
		}
		// Each call appends another pack, so a second call adds index 1 with the same counts, and
		// getImgId(1) would then look for pic_2_* names.
		imageTypeCount.add(counts);

	}
	

	public static ArrayList<ArrayList<Integer>> getImgId(int materialType) {

		ArrayList<ArrayList<Integer>> imageIds = new ArrayList<ArrayList<Integer>>();
		ArrayList<String> allImgName = getImageName(materialType);
		int nameIndex = 0;
		// A materialType with no entry, including any call before getImageTypeCount, throws
		// IndexOutOfBoundsException here.
		ArrayList<Integer> typeCounts = imageTypeCount.get(materialType);
		for (int i = 0; i < typeCounts.size(); i++) {
			ArrayList<Integer> typeImageIds = new ArrayList<Integer>();
			// nameIndex walks the flat name list in the order getImageName built it. For pack 0,
			// category 0 has count 8, so it takes pic_1_1_1 to pic_1_1_8 at indices 0-7, and
			// category 1 starts at index 8.
			for (int j = 0; j < typeCounts.get(i); j++) {

				typeImageIds.add(getImageIdByName(allImgName.get(nameIndex)));
				nameIndex++;

			}
			imageIds.add(typeImageIds);
		}
		return imageIds;
	}

	// 得到所有图片名称
	private static ArrayList<String> getImageName(int materialType) {

		ArrayList<String> imageName = new ArrayList<String>();
		ArrayList<Integer> typeCounts = imageTypeCount.get(materialType);
		for (int i = 0; i < typeCounts.size(); i++) {

			for (int j = 1; j <= typeCounts.get(i); j++) {

				imageName.add("pic_" + (materialType + 1) + "_" + (i + 1)
						+ "_" + (j));
			}

		}
		return imageName;
	}

	/**
	 * 根据图片名称动态获取资源图片id
	 * 
	 * @param imageName
	 *            图片名
	 * @return int
	 */
	private static int getImageIdByName(String imageName) {
		int drawableId = 0;
		try {
			// 通过Java反射机制获取到R.drawable的属性对象
			Field field = R.drawable.class.getDeclaredField(imageName);
			// 获取属性对象，并转换成int属型，即R.drawable.imageName的值
			drawableId = field.getInt(null);
		} catch (Exception e) {
			e.printStackTrace();
			// A missing drawable yields 0 instead of an exception, so the category list keeps its
			// length but holds a 0 id.
			drawableId = 0;
		}
		return drawableId;
	}
	
	
	//得到素材包的名称
	public static ArrayList<String>  getMateriaTitle(){
		
		ArrayList<String> title = new ArrayList<String>();
		title.add("没钱雇美工创始人手绘的");
		return title;
		
	}
	
	//得到各个素材包中的素材种类名称
		public static ArrayList<ArrayList<String>>  getMateriaName(){
			ArrayList<String>  name1 =new ArrayList<String>(); 
			name1.add("眼睛");
			name1.add("眉毛");
			name1.add("鼻子");
			name1.add("嘴巴");
			name1.add("鼻血");
			name1.add("鼻涕");
			name1.add("眼泪");
			name1.add("胡子");
			name1.add("面具");
			name1.add("文字");
			name1.add("其他");
			
			ArrayList<ArrayList<String>>  name =new ArrayList<ArrayList<String>>(); 
			name.add(name1);
			return name;
		}
	
	
	
	

}
