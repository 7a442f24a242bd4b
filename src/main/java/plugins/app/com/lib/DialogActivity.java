/*
 * Activity that only hosts a dialog. onCreate picks the dialog layout from the serialized Type
 * extra and fills the comment and button texts from the Comment, Review and Close extras. It wires
 * the review button to the store listing and the close button to dismiss and finish. onResume then
 * initializes the +1 button found in onCreate with this app's store URL, so onCreate must run
 * first.
 */
package plugins.app.com.lib;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.plus.PlusOneButton;

public class DialogActivity extends FragmentActivity {
	// ダイアログのタイプ(1：PlusOneのみ、2:+１とレビュー)
	public enum Type {
		PlusOne,
		PlusOneAndReview
	};
	/**
	 * The Type extra must be present, because switching on a null value throws.
	 */
	private Type m_type;
	// ボタン
	private PlusOneButton m_button_plus_one;
	
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_dialog);
		// Intent受け取り
		Intent i = this.getIntent();
		Resources r = getResources();
		String name = getPackageName(); 
		m_type = (Type)i.getSerializableExtra("Type");
		
		// ダイアログ作成
		final Dialog dialog = new Dialog(this);
		dialog.getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,LayoutParams.FLAG_FULLSCREEN);
		switch(m_type){
		// Layouts are resolved by name through getIdentifier at run time, so each one must exist
		// in this package's resources.
		case PlusOne:dialog.setContentView(r.getIdentifier("dialog_plus_one","layout",name));break;
		case PlusOneAndReview:dialog.setContentView(r.getIdentifier("dialog_plus_one_and_review","layout",name));break;
		}
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(false);
		// Neither back nor an outside touch closes the dialog; only the close button ends it.
		dialog.setCancelable(false);
		
		// テキストセット
		String str;
		str = i.getStringExtra("Comment");
		// A null or empty text keeps the layout's own text.
		if(str != null && !str.isEmpty()){
			TextView text = (TextView)dialog.findViewById(R.id.TextComment);
			text.setText(str);
		}
		str = i.getStringExtra("Review");
		if(str != null && !str.isEmpty()){
			Button btn = (Button)dialog.findViewById(R.id.ButtonReview);
			btn.setText(str);
		}
		str = i.getStringExtra("Close");
		if(str != null && !str.isEmpty()){
			Button btn = (Button)dialog.findViewById(R.id.ButtonClose);
			btn.setText(str);
		}
		
		// ボタン
		m_button_plus_one = (PlusOneButton)dialog.findViewById(R.id.plus_one_button);
		
		// レビューボタン
		Button review = (Button)dialog.findViewById(R.id.ButtonReview);
		// Opens this package's store listing while the dialog stays open.
		review.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view){
				String pkg_name = getPackageName();
				Uri uri = Uri.parse("market://details?id="+pkg_name);
				Intent in = new Intent(Intent.ACTION_VIEW,uri);
				startActivity(in);
			}
		});
		
		// 閉じるボタン
		Button close = (Button)dialog.findViewById(R.id.ButtonClose);
		close.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view){
				dialog.dismiss();
				// Finishing as well keeps the empty host activity from remaining after the dialog
				// closes.
				finish();
			}
		});
		
		// ダイアログ開く
		dialog.show();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		String name = getPackageName();
		String google_play_url = "https://market.android.com/details?id="+name;
		// Runs on every resume, after onCreate has assigned the button.
		m_button_plus_one.initialize(
			google_play_url, 
			new PlusOneButton.OnPlusOneClickListener() {
				// プラスワン
				@Override
				public void onPlusOneClick(Intent intent){
					// Starts the +1 flow intent supplied by the button, with request code 0.
					startActivityForResult(intent,0);
				}
			}
		);
	}
}
