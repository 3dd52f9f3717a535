/*
 * A compound item view, inflated from component_item, that shows a title, an optional footer and
 * an optional icon. Its values come either from XML attributes in init or from an IDKItem through
 * setItem, and both paths end in loadData, which fills the views. loadData picks the icon source
 * in priority order: resource id, then drawable, then URL. The setters change the views directly
 * without going through loadData. Clicks on the inner background view are passed to the registered
 * listener, with this component as the source.
 */
package com.nornedor.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornedor.lib.StringUtils;
import com.nornedor.model.IDKItem;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;

public class IDKItemComponent extends IDKComponent implements OnClickListener{

	
	private static final int VIEW_ID = R.layout.component_item;

	private TextView mTitle, mFooter;

	private String mTitleValue;
	private String mFooterValue;
	private String mIconUrl;

	/**
	 * -1 marks "no resource id"; loadData and setItem rely on this value.
	 */
	private int mIconId = -1;

	private Drawable mIconDrawable;

	/**
	 * Receives this component, not the inner view that was actually clicked.
	 */
	private OnClickListener mListener;
	
	public IDKItemComponent(Context context) {
		super(context);
		init(context, null);
	}
	
	public IDKItemComponent(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}
	
	public IDKItemComponent(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	
	public void setItem(IDKItem holder) {
		this.mTitleValue = holder.getTitle();
		this.mFooterValue = holder.getFooter();
		this.mIconDrawable = holder.getIcon();
		this.mIconUrl = holder.getIconUrl();
		// Reset so that an earlier resource id does not outrank the item's drawable or URL in
		// loadData.
		mIconId = -1;
		loadData();
	}
	
	private void init(Context context, AttributeSet attrs) {
		// The layout must be inflated before findViews can find the child views.
		loadView(context, VIEW_ID);
		
		TypedArray a = context.getTheme().obtainStyledAttributes(
				attrs, R.styleable.IDKComponent, 0, 0
				);		
		
		try {
			mTitleValue = a.getString(R.styleable.IDKComponent_idk_title);
			mFooterValue = a.getString(R.styleable.IDKComponent_idk_footer);
			mIconId = a.getResourceId(R.styleable.IDKComponent_idk_icon, -1);
		} finally {
			a.recycle();
		}
		// Views must be bound before loadData uses them; this also sets the inherited mInfoIcon.
		findViews();
		loadData();
	}
	
	private void loadData() {
		mTitle.setText(mTitleValue);
		// Only null hides the footer; an empty string keeps it visible but blank.
		if (mFooterValue == null) {
			mFooter.setVisibility(View.GONE);
		} else {
			mFooter.setText(mFooterValue);
			mFooter.setVisibility(View.VISIBLE);
		}
		
		if (mIconId == -1 && mIconDrawable == null && StringUtils.isEmpty(mIconUrl)) {
			mInfoIcon.setVisibility(GONE);
		}
		else if (mIconId != -1){
			mInfoIcon.setImageResource(mIconId);
			mInfoIcon.setVisibility(VISIBLE);
		}
		else if (mIconDrawable != null) {
			mInfoIcon.setImageDrawable(mIconDrawable);
			mInfoIcon.setVisibility(VISIBLE);
		}
		else if (!StringUtils.isEmpty(mIconUrl)){
			mInfoIcon.setVisibility(VISIBLE);
		}
	}
	
	private void findViews() {
		mTitle = (TextView) findViewById(R.id.component_icon_title_tv);
		mFooter = (TextView) findViewById(R.id.component_icon_footer_tv);
		mInfoIcon = (ImageView) findViewById(R.id.component_icon_top_iv);
	}
	
	@Override
	public String getText() {
		return null;
	}

	
	public void setTitle(String _val) {
		mTitle.setText(_val);
		mTitle.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Unlike the one-argument overload, this does not change visibility. The size is in sp and is
	 * converted to pixels; for example, 16sp at a scaled density of 2 gives 32px.
	 */
	public void setTitle(String _val, float size, DisplayMetrics metrics) {
		mTitle.setText(_val);
		float sizeConverted = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, metrics);
		mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeConverted);
	}
	
	public void setFooter(String _val, int color) {
		mFooter.setText(_val);
		mFooter.setTextColor(color);
		mFooter.setVisibility(View.VISIBLE);
	}
	
	public void setFooter(String _val, int color, float size, DisplayMetrics metrics) {
		mFooter.setText(_val);
		mFooter.setTextColor(color);
		float sizeConverted = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, metrics);
		mFooter.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeConverted);
		mFooter.setVisibility(View.VISIBLE);
	}
	
	public String getTitle() {
		return mTitle.getText().toString();
	}
	
	public ImageView getIcon(){
		return mInfoIcon;
	}
	
	/**
	 * Updates mIconId without calling loadData, so title and footer are left as they are.
	 */
	public void setIcon(int _val){
		mIconId = _val;
		mInfoIcon.setImageResource(mIconId);
		mInfoIcon.setVisibility(VISIBLE);
	}
	
	public void setDrawableIcon(int resId, Drawable icon) {
		// Resources.getResourceTypeName throws NotFoundException if resId is unknown.
		String type =  getContext().getResources().getResourceTypeName(resId);
		// the resource type is matched by hash first, then against the decoded type name
		int hashCode = type.hashCode();
		int typeIndex;
		if (hashCode != -826507106) {
			if (hashCode == 118807) {
				short key = (short) (XorShiftRandom.next() ^ 0x4f2a);
				int[] chars = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int length = 0;
				while (cursor.hasNext()) {
					int codePoint = cursor.next();
					Codec codec = Codec.of(codePoint);
					chars[length] = codec.encode(codec.decode(codePoint) - (key + key + key + length));
					length++;
				}
				if (type.equals(new String(chars, 0, length))) {
					typeIndex = 1;
				} else {
					typeIndex = -1;
				}
			} else {
				typeIndex = -1;
			}
		} else {
			short key = (short) (XorShiftRandom.next() ^ 0x9fc);
			int[] chars = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int length = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				Codec codec = Codec.of(codePoint);
				chars[length] = codec.encode(key + length + codec.decode(codePoint));
				length++;
			}
			if (type.equals(new String(chars, 0, length))) {
				typeIndex = 0;
			} else {
				typeIndex = -1;
			}
		}
		// Only typeIndex 1 changes layout, by applying the resource-XML icon margins; 0 and −1
		// leave the margins untouched.
		switch (typeIndex) {
		case 1:
			// drawable margins
			if (mInfoIcon.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mInfoIcon.getLayoutParams();
			    params.setMargins((int)getResources().getDimension(R.dimen.idk_icon_resource_xml_margin_left),
			    				  (int)getResources().getDimension(R.dimen.idk_icon_resource_xml_margin_top),
			    				  (int)getResources().getDimension(R.dimen.idk_icon_resource_xml_margin_right),
			    				  (int)getResources().getDimension(R.dimen.idk_icon_resource_xml_margin_bottom));
			    mInfoIcon.requestLayout();
			 }
			break;
		default:
			break;
		}
		// Stores resId so that a later loadData would prefer it, although the image shown now is
		// the given drawable.
		mIconId = resId;
		mInfoIcon.setImageDrawable(icon);
		mInfoIcon.setVisibility(VISIBLE);
	}
	
	@Override
	public void setOnClickListener(OnClickListener _listener) {
		// The listener is attached to the inner background view rather than this view, so clicks
		// are caught there and forwarded by onClick.
		View background = findViewById(R.id.component_item_rl);
		background.setOnClickListener(this);
		this.mListener = _listener;
	}

	@Override
	public void onClick(View v) {
		if (mListener != null) {
			mListener.onClick(this);
		}
	}
}
