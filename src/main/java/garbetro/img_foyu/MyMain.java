/*
 * Builds a three-tab screen that shows a chosen saying's text and picture, and can set that
 * picture as the wallpaper. onCreate adds the tabs and an ad banner, finds the views, wires the
 * listeners and loads the texts into myText, then shows the help line. Picking a spinner entry
 * stores its position in SelectedIndex, which both the display code and setpaper read, so setpaper
 * uses whichever item was picked last. Switching to the second or third tab fills that tab's text
 * views, and the options menu sets the wallpaper, jumps to the third tab, or ends the process.
 */
package garbetro.img_foyu;

import android.app.TabActivity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.youmi.android.AdManager;
import net.youmi.android.AdView;

public class MyMain extends TabActivity implements TabHost.OnTabChangeListener {//动作监听接口
	
	TabHost myTabhost =null;//声明   TabHost  对象
	TextView tvDevice = null;
	TextView tvVer = null;
	TextView tvDoc = null;
	public TextView tv_Product = null;
	public TextView tv_Status = null;
	
	Button ButtonReturn = null;
	Spinner SpinnerSayings= null;
	ImageView imageMain = null;

	int screenWidth = 0; // 屏幕宽度   
    int screenHeight = 0; // 屏幕高度   
    /**
     * Position of the last spinner pick; it starts at 0, so the first text and picture are used
     * before any pick is made.
     */
    int SelectedIndex = 0;
    
    /**
     * Holds each saying's text by position; ReadAllTexts fills only the first ItemCount slots.
     */
    String[] myText= new String[100];
    String prod_name ="佛语经典";
    String help_message ="选择佛语，查看详细。按Menu键，选定[设为壁纸]可设定壁纸。";
    String verText="1.00";// 版本
    String dateText="2011/11/22";//日期
    String strOK="设置壁纸成功!";
    String strFail="设置壁纸失败!";
    
    /**
     * Number of sayings; it matches the ten titles in TitleData, so every spinner position has a
     * text slot and a picture.
     */
    int ItemCount =10;
    /**
     * Base IDs: the item at position n uses the resource whose ID is this value plus n, so
     * position 3 uses ResImgID+3.
     */
    int ResTxtID=R.drawable.t01;
    int ResImgID=R.drawable.p01;
    
    LinearLayout ymCtrl  = null;
    
    private AdapterView.OnItemSelectedListener SayingItemSelected =  //是对象,不是接口
	new AdapterView.OnItemSelectedListener() {//事件处理,可以是一个类对象

		public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
			SelectedIndex=position;
			
			if (SelectedIndex!=-1)
			{
				tv_Status.setText( myText[SelectedIndex]);
				// The picture ID is worked out the same way as in setpaper, so the wallpaper
				// matches the image shown here.
				int resId = ResImgID+SelectedIndex;
				imageMain.setImageResource(resId);
			}
			else
			{
				tv_Status.setText(help_message);
			}

		}

		public void onNothingSelected(AdapterView<?> parent) {
		}

	};
	
	private View.OnClickListener returnClick = new View.OnClickListener() {//事件处理,可以是一个类对象

		public  void onClick(View v) {

			// Goes back to the first tab, at index 0.
			MyMain.this.myTabhost.setCurrentTab(0);
		}
	};

	// 初始化广告平台
	static {
		// Runs once when the class loads, before any activity instance exists.
		AdManager.init("YOUR_APP_ID", "YOUR_APP_SECRET", 30, false);
	}
		
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		// The main layout is inflated into the tab content view, so the three tab bodies added
		// below can be found by their IDs.
		myTabhost = this.getTabHost();//初始化 taghost对象
		// 获取系统的 LayoutInflater对象
		LayoutInflater.from(this).inflate(R.layout.main,
				myTabhost.getTabContentView(), true);
		//设置 taghost中 对应每个tag名称
		myTabhost.addTab(myTabhost
			.newTabSpec("One")
			.setIndicator(getResources().getString(R.string.tab_1), getResources().getDrawable(R.drawable.dict_tab_icon))
			.setContent(R.id.widget_layout_Blue));
		
		myTabhost.addTab(myTabhost
			.newTabSpec("Two")
			.setIndicator(getResources().getString(R.string.tab_2), getResources().getDrawable(R.drawable.tran_tab_icon))
			.setContent(R.id.widget_layout_red));
		
		myTabhost.addTab(myTabhost
			.newTabSpec("Three")
			.setIndicator(getResources().getString(R.string.tab_3), getResources().getDrawable(R.drawable.wiki_tab_icon))
			.setContent(R.id.widget_layout_green));
		// 总共3个tag对象
        
        createYoumi();
      //屏幕尺寸   
        DisplayMetrics dm = new DisplayMetrics();   
        //取得窗口属性   
        getWindowManager().getDefaultDisplay().getMetrics(dm);   
    
        //窗口的宽度   
        screenWidth = dm.widthPixels;        
        //窗口高度   
        screenHeight = dm.heightPixels;  
        // The views must be found before setListeners and the text calls below use them; otherwise
        // those calls would hit null fields.
        findViews(); //查找控件
       
        
        setListeners();//设置视图的一些事件处理
        
        MainDlg();
        // Texts are loaded after the listeners are set, and the status line is then reset to the
        // help message.
        ReadAllTexts();  //加载文字资源
        tv_Status.setText(help_message);
        
    }
	
	public void createYoumi(){
		// Adyoumi must be a LinearLayout in the inflated layout; the banner is added across its
		// full width.
		ymCtrl = (LinearLayout)findViewById(R.id.Adyoumi);

		//创建广告条 
		AdView adView = new AdView(this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT) ;
		ymCtrl.addView(adView, params);
   	 
	}
    
    private void findViews() {
    	
    	SpinnerSayings=(Spinner) findViewById(R.id.Spinnerzdi);
    	imageMain=(ImageView) findViewById(R.id.ImageViewMain);
    	tv_Product = (TextView)findViewById(R.id.TextViewProduct);//佛语经典
        tv_Status = (TextView)findViewById(R.id.TextViewSt);//状态
        ButtonReturn = (Button)findViewById(R.id.ButtonReturn);//返回
        tvDoc= (TextView)findViewById(R.id.TextViewDoc);//软件说明
        tvVer = (TextView)findViewById(R.id.TextViewVer);//版本
		tvDevice=(TextView) findViewById(R.id.TextViewDevice);//屏幕设备

	}
	
	private void setListeners() {
		myTabhost.setOnTabChangedListener(this);//设置 taghost监听事件对象
		ButtonReturn.setOnClickListener(returnClick);
		
		SpinnerSayings.setOnItemSelectedListener(SayingItemSelected);//设置下拉框选择事件处理
		
		// Spinner entries come from TitleData, so position n in the list lines up with myText[n]
		// and the n-th image.
		ArrayAdapter<String> Lst_Adp =new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,TitleData());
		Lst_Adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpinnerSayings.setAdapter(Lst_Adp); 
	}
	
	private List<String> TitleData(){	
		List<String> textTitle= new ArrayList<String> ();
		textTitle.add("一：菩提本无树...");
		textTitle.add("二：我不入地狱...");
		textTitle.add("三：一切皆为虚幻");
		textTitle.add("四：不可说");
		textTitle.add("五：色即是空...");
		textTitle.add("六：一花一世界...");
		textTitle.add("七：前生500次的回眸");
		textTitle.add("八：大悲无泪...");
		textTitle.add("九：苦海无边...");
		textTitle.add("十：人生在世...");
		return textTitle; //于下拉菜单内
	}
	
	private void ReadAllTexts(){	
		for (int i=0;i<ItemCount;i++)
		{
			// For example, i=2 reads the resource with ID ResTxtID+2 and stores it in myText[2].
			myText[i]=ReadResText(ResTxtID+i);
		}
	}

	public void onTabChanged(String tagString) {
		// The tags are those given to newTabSpec in onCreate; the handler for tab One does
		// nothing.
		if (tagString.equals("One")) {
			MainDlg();
		}
		if (tagString.equals("Two")) {
			ToolDlg();
		}
		if (tagString.equals("Three")) {
			AboutDlg();
		}

	}

	private void MainDlg() {

	}
	
	private void ToolDlg() {
		
		String doc ="方法:\n\n"+help_message;
		tvDoc.setText(doc);		
	}
	
	
	private void AboutDlg() {
		
		tv_Product.setText(prod_name);//佛语经典
		// Joins the version and release-date fields into one line.
		tvVer.setText("版本:"+verText+",发布于"+dateText);
		
	    DisplayMetrics dm = new DisplayMetrics();   
        //取得窗口属性   
        getWindowManager().getDefaultDisplay().getMetrics(dm);   
        //窗口的宽度   
        int screenWidth = dm.widthPixels;       
        //窗口高度   
        int screenHeight = dm.heightPixels;    
	    tvDevice.setText("屏幕宽度："+screenWidth+"\n屏幕高度："+screenHeight);//device
	}
	//控制提示
	public void DisplayToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	private void setpaper(){
		 
		 // Uses the last spinner position, so the wallpaper is the image currently shown.
		 int resId = ResImgID+SelectedIndex;
		 Bitmap bmp = BitmapFactory.decodeResource(getResources(),resId);

		 //功能:设置壁纸
			try {
				
				// On an IOException a failure toast is shown instead of the success one.
				getApplicationContext().setWallpaper(bmp);

				DisplayToast(strOK);
			
				} catch (IOException e) {
					e.printStackTrace();
					DisplayToast(strFail);
				}
	 }

    private String ReadResText(int ResId) {
		// Collects the lines one by one with a newline after each, so a two-line file returns both
		// lines, each ending in \n.
		String All_Txt = "";
		InputStream inputStream = this.getResources().openRawResource(ResId); 

		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
		String line = "";
		try {
			while ((line = reader.readLine()) != null) {
				All_Txt = All_Txt + line + "\n";
			}
			
		} catch (IOException e) {
			// 读取失败时返回已读到的内容
		} finally {
			// 要记得关掉了~
			try {
				// Closing the reader also closes the raw resource stream; errors while closing are
				// ignored.
				reader.close(); 
			} catch (IOException e) {
			}
		}

		// On a read error the lines read so far are returned; an empty resource gives an empty
		// string.
		return All_Txt;

	}

	@Override
	//菜单处理
	public boolean onCreateOptionsMenu(Menu menu) {
		//使用menu.xml文件设置菜单
		MenuInflater inflater= getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		// Returning true makes the menu show.
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// 获得所选菜单项的ID
		int item_id = item.getItemId();
		
		switch (item_id) {
		
		case R.id.setpap:
			setpaper();
			break;
		
		case R.id.about:
			// Index 2 is the third tab; switching to it calls onTabChanged, which fills the about
			// fields.
			myTabhost.setCurrentTab(2);
			break;
			
		case R.id.exit:
			// Ends the whole process at once rather than finishing only this activity.
			System.exit(0);
			break;

		default:
			break;
		}
		// Returns true for every item, unknown IDs included.
		return true;
	}
	



}
