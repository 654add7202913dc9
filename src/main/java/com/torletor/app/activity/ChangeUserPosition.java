/*
 * Lets the user pick a location in two levels, first a province and then an entry under it, and
 * saves the combined text to the profile. loadAddresses parses the bundled address.xml with a
 * CityXmlHandler that is given this activity, the list view and an index. The index is -1 for the
 * top level and the tapped position for the second. isTopLevel tracks which level is on screen: a
 * top-level tap stores the province and drills down, and a second-level tap joins province and
 * entry and posts them with item "4" to setUserProfile. Both the back image and the hardware back
 * key go up one level before leaving the screen.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.bean.ChangeUserPositionBean;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.util2.CityXmlHandler;
import com.torletor.tyg.util2.NetworkUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class ChangeUserPosition extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	ImageView backButton;
	ListView listView;
	String selectedPosition = "";
	/**
	 * Set on a top-level tap and put in front of the second-level entry; it keeps the last
	 * province chosen until another top-level tap replaces it.
	 */
	String selectedProvince = "";
	
	/**
	 * True while the first level is shown; each path that reloads with -1 sets it back to true.
	 */
	boolean isTopLevel = true;

	private ResponseCallback callback = new ChangeUserPositionCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filter_position);
		initViews();
		setListeners();
		ActivityCollector.getInstance().addActivity(this);
	}

	private void setListeners() {
		backButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);
	}

	/**
	 * 初始化资源
	 */
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.change_position_back);
		listView = (ListView) findViewById(R.id.position_listView);
		listView.setDivider(null);
		// Starts at the top level, which matches the initial value of isTopLevel.
		loadAddresses(-1);
	}

	public void loadAddresses(int index) {
		// try-with-resources closes the asset stream after parsing, also when parsing throws.
		try (InputStream inputStream = getAssets().open("address.xml")) {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true); // CityXmlHandler reads localName
			SAXParser parser = factory.newSAXParser();
			XMLReader xmlReader = parser.getXMLReader();
			xmlReader.setContentHandler(new CityXmlHandler(ChangeUserPosition.this, listView, index));
			xmlReader.parse(new InputSource(inputStream));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.change_position_back:
			// At the top level back leaves the screen; one level down it reloads the top list
			// instead.
			if (isTopLevel) {
				finish();
			} else {
				loadAddresses(-1);
				isTopLevel = true;
				
			}
			break;
		
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Each list item must be a ChangeUserPositionBean, or this cast throws.
		ChangeUserPositionBean bean = (ChangeUserPositionBean) parent.getItemAtPosition(position);
		if (!isTopLevel){
			// Plain concatenation with no separator: province "A" and entry "B" give "AB".
			selectedPosition = selectedProvince+bean.getPositionInfo();
			// The screen stays open after the request is sent; only the callback sees the server
			// reply.
			updateProfile(selectedPosition, "4");
		} else {
			selectedProvince = bean.getPositionInfo();
			// The tapped row's position becomes the index for the second-level load, so a tap on
			// row 3 calls loadAddresses(3).
			loadAddresses(position);
			isTopLevel = false;
		}
		
		
	}
	
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Mirrors the back image; the back key is not passed to super, while every other key is.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isTopLevel) {
				finish();
			} else {
				loadAddresses(-1);
				isTopLevel = true;
			} 
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		// Stays false for the back key.
		return result;
	}

	private void updateProfile(String data, String item) {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "当前网络不可用", Toast.LENGTH_SHORT).show();
		} else {
			PreferenceHelper pHelper = PreferenceHelper.getInstance(getApplicationContext());
			String sessionID = pHelper.getString("sId", "");
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("data", data));
			params.add(new BasicNameValuePair("item", item));
			RequestTask task = new RequestTask(
					this,
					"http://api.service.example:8080/demoapi.php?apiName=setUserProfile&sID="
							+ sessionID, callback, params);
			if (NetworkUtils.isNetworkAvailable(this)) {
				task.execute(BaseObject.class);
			} else {
				Toast.makeText(this, R.string.no_network, Toast.LENGTH_LONG)
						.show();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsHelper.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsHelper.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityCollector.getInstance().removeActivity(this);
	}
}
