/*
 * SAX handler that builds the list for a province or city picker from XML with Province and City
 * elements, then sets a PositionAdapter on the ListView when the document ends. With no selection
 * it collects every Province's first attribute; with a selection it collects only the City
 * elements of the matching province. The static cities list links two parses: the constructor
 * looks up selectedIndex in the previous parse's list before replacing it. Build a handler with an
 * index only after a provinces-only parse has filled that list.
 */
package com.torletor.tyg.util2;

import android.content.Context;
import android.widget.ListView;

import com.torletor.tyg.adapter.PositionAdapter;
import com.torletor.tyg.bean.ChangeUserPositionBean;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CityXmlHandler extends DefaultHandler {
	
	private Context context;
	private ChangeUserPositionBean current;
	/**
	 * Static, so it persists across handlers; the constructor appends to it and a provinces-only
	 * parse resets it to "".
	 */
	private static String lastProvince = "";
	private boolean inSelectedProvince = false;
	private static ArrayList<ChangeUserPositionBean> cities;
	private ListView listView;
	private PositionAdapter cityAdapter;
	
	/**
	 * 用来保存当前被选中的省级行政区
	 */
	private String selectedPosition = "";
	
	
	public CityXmlHandler(Context context, ListView listView, int selectedIndex) {
		super();
		this.context = context;
		this.listView = listView;
		// Without a previous list, selectedIndex is ignored and the handler lists all provinces;
		// an index beyond the old list throws.
		if(cities != null && cities.size() > 0){
			if(selectedIndex != -1 ){
				selectedPosition = CityXmlHandler.cities.get(selectedIndex).getPositionInfo();
				lastProvince+=selectedPosition;
			}else{
				selectedPosition = "";
			}
		}
		cities = new ArrayList<ChangeUserPositionBean>();
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)
			throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		if (localName.equals("Province")){
			//未选中省份时，表示的是获取全部省份信息，此时将最后选中省份置为"",获取所有一级地址，但不获取二级地址
			inSelectedProvince = false;
			if (selectedPosition.equals("")) {
				lastProvince = "";
				current=new ChangeUserPositionBean();
				current.setPositionInfo(attributes.getValue(0));
				cities.add(current);
			}
		}
		
		//属性值与选中的省份相同时，标记已进入选中的省份
		if(selectedPosition.equals(attributes.getValue(0))){
			inSelectedProvince = true;
		}
		
		//在选中的省份内时，获取其下的二级地址
		if (localName.equals("City")&&inSelectedProvince){
			current=new ChangeUserPositionBean();
			current.setPositionInfo(attributes.getValue(0));
			cities.add(current);
		}
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
		cityAdapter = new PositionAdapter(context,cities);
		// Touches the ListView, so the parse must run on the main thread.
		listView.setAdapter(cityAdapter);
	}
}
