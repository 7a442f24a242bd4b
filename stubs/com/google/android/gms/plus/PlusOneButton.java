// Stand-in for Google's +1 button: a click hands the listener an intent that views the url.
package com.google.android.gms.plus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * Google's own button is a FrameLayout.
 */
public class PlusOneButton extends Button {
	public interface OnPlusOneClickListener {
		void onPlusOneClick(Intent intent);
	}

	public PlusOneButton(Context context,AttributeSet attrs){
		super(context,attrs);
	}

	public void initialize(final String url,final OnPlusOneClickListener listener){
		setOnClickListener(new View.OnClickListener(){
			public void onClick(View view){
				listener.onPlusOneClick(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
			}
		});
	}
}
