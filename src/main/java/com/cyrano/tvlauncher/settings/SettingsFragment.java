/*
 * Builds a settings screen of eight icon tiles and opens a different activity for each clicked
 * tile. onCreateView inflates one of two layouts, chosen by the "Settings_page" preference, and
 * keeps the result in rootView. On first inflation setupView runs initObjects, initViews and
 * setListeners in that order: the arrays must exist before they are filled, and be filled before
 * listeners are set. A focus change turns an icon id into a position 0–7, which indexes the
 * parallel arrays to enlarge the tile, show its badge and move the host's focus frame. Clicks go
 * through the same ids to activities that depend on the page preference.
 */
package com.cyrano.tvlauncher.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyrano.tvlauncher.AboutActivity;
import com.cyrano.tvlauncher.ClearActivity;
import com.cyrano.tvlauncher.OtherActivity;
import com.cyrano.tvlauncher.R;
import com.cyrano.tvlauncher.SettingActActvity;
import com.cyrano.tvlauncher.SettingInvActivity;
import com.cyrano.tvlauncher.SettingPlayActivity;
import com.cyrano.tvlauncher.SettingRemoteActivity;
import com.cyrano.tvlauncher.SettingWallpaperActivity;
import com.cyrano.tvlauncher.utils.AnimationHelper;
import com.cyrano.tvlauncher.utils.PrefUtils;
import com.cyrano.tvlauncher.utils.ToastUtils;

import java.lang.reflect.Field;

public class SettingsFragment
  extends BaseFragment
  implements View.OnClickListener, View.OnFocusChangeListener
{
  /**
   * Inflated once and reused when onCreateView is called again, so the layout choice is fixed at
   * first inflation.
   */
  private View rootView;
  /**
   * Shared by highlightItem and scaleDown; each sets a scale on it and then reads back its
   * animation before starting it on an icon.
   */
  AnimationHelper animHelper;
  /**
   * Tiles, badges and icons are parallel arrays: the same position addresses one tile's frame,
   * badge and icon in all three.
   */
  private FrameLayout[] frameLayouts;
  private ImageView[] badges;
  public ImageView[] icons;
  
  /**
   * Enlarges the tile at index from 1.0 to 1.1 over 200 ms and shows its badge only once the
   * animation ends. A position of -1 from onFocusChange would throw here.
   */
  private void highlightItem(final int index)
  {
	  
    // Raised above its siblings so the enlarged tile is drawn over its neighbours rather than
    // under them.
    this.frameLayouts[index].bringToFront();
    this.animHelper.startScaleAnimation(1.0F, 1.1F, 1.0F, 1.1F, 200L);
    Animation scaleAnimation = this.animHelper.getScaleAnimation();
    scaleAnimation.setAnimationListener(new Animation.AnimationListener()
    {
      public void onAnimationEnd(Animation animation)
      {
        SettingsFragment.this.badges[index].setVisibility(View.VISIBLE);
      }
      
      public void onAnimationRepeat(Animation animation) {}
      
      public void onAnimationStart(Animation animation) {}
    });
    this.icons[index].startAnimation(scaleAnimation);
  }

  /**
   * Works out the focus frame's size and place for a tile and hands them to the host. It starts
   * from the icon's measured screen location and size, but both branches overwrite x and y for
   * every index 0–7.
   */
  private void updateHighlight(int index)
  {
    int location[] = new int[2];
    this.icons[index].getLocationOnScreen(location);
    int width = this.icons[index].getWidth();
    int height = this.icons[index].getHeight();
    float x = location[0];
    float y = location[1];
	   // large screens use the bigger frame positions, all others the small ones
	   if(screenWidth>1000&&screenHeight>1000){
	    // Index/2 picks the column and index%2 the row. For example, index 3 is column 1, bottom
	    // row: (787, 636) here, and the icon grows by 23 px each way. Columns step by about 292 px
	    // and rows by 296.
	    switch (index)
	    {
	      case 0:
	    	  x = 495;
	    	  y = 340;
	    	  width+=23;
	    	  height+=23;
	    	  break;
	    	  
	      case 1:
	    	  x = 495;
	    	  y = 636;
	    	  width+=23;
	    	  height+=23;
	    	  break;
	    	  
	      case 2:
	    	  x = 787;
	    	  y = 340;
	    	  width+=23;
	    	  height+=23;
	    	  break;
	    	  
	      case 3:
	    	  x = 787;
	    	  y = 636;
	    	  width+=23;
	    	  height+=23;
	    	  break;
	    	  
	      case 4:
	    	  x = 1080;
	    	  y = 340;
	    	  width+=23;
	    	  height+=23;
	    	  break;
	    	  
	      case 5:
	    	  x = 1080;
	    	  y = 636;
	    	  width+=23;
	    	  height+=23;
	    	  break;
	
	      case 6:
	    	  x = 1372;
	    	  y = 340;
	    	  width+=23;
	    	  height+=23;
	    	  break;
	    	  
	      case 7:
	    	  x = 1372;
	    	  y = 636;
	    	  width+=23;
	    	  height+=23;
	    	  break;
	    }
	    }else
	    switch (index)
	    {
	      // Same grid at small-screen values: columns step by 195 px, and the top and bottom rows
	      // sit at 205 and 402, with 15 px added to width and height.
	      case 0:
	    	  x = 308;
	    	  y = 205;
	    	  width+=15;
	    	  height+=15;
	    	  break;
	    	  
	      case 1:
	    	  x = 308;
	    	  y = 402;
	    	  width+=15;
	    	  height+=15;
	    	  break;
	    	  
	      case 2:
	    	  x = 503;
	    	  y = 205;
	    	  width+=15;
	    	  height+=15;
	    	  break;
	    	  
	      case 3:
	    	  x = 503;
	    	  y = 402;
	    	  width+=15;
	    	  height+=15;
	    	  break;
	    	  
	      case 4:
	    	  x = 698;
	    	  y = 205;
	    	  width+=15;
	    	  height+=15;
	    	  break;
	    	  
	      case 5:
	    	  x = 698;
	    	  y = 402;
	    	  width+=15;
	    	  height+=15;
	    	  break;
	
	      case 6:
	    	  x = 893;
	    	  y = 205;
	    	  width+=15;
	    	  height+=15;
	    	  break;
	    	  
	      case 7:
	    	  x = 893;
	    	  y = 402;
	    	  width+=15;
	    	  height+=15;
	    	  break;
	    }
	    // Receives the enlarged size, so the frame can surround the scaled icon.
	    host.setFocusFrame(width, height, x, y);
  }

  /**
   * Reverses highlightItem, scaling from 1.1 back to 1.0 over 200 ms. Unlike highlightItem, it
   * hides the badge at once rather than when the animation ends.
   */
  private void scaleDown(final int index)
  {
	  this.animHelper.startScaleAnimation(1.1f,1.0f,1.1f,1.0f,200);        
      Animation scaleAnim=this.animHelper.getScaleAnimation();

      this.badges[index].setVisibility(View.GONE);
      this.icons[index].startAnimation(scaleAnim);
  }
  
  /**
   * Slot order must match the positions in onFocusChange, e.g. ivIcon3_setting is slot 5 here and
   * position 5 there. Every id must exist in whichever layout was inflated, because setListeners
   * dereferences every slot.
   */
  @Override
  protected void initViews() {
    this.frameLayouts[0] = this.rootView.findViewById(R.id.frameLayout_setting_1);
    this.frameLayouts[1] = this.rootView.findViewById(R.id.frameLayout_setting_2);
    this.frameLayouts[2] = this.rootView.findViewById(R.id.frameLayout_setting_3);
    this.frameLayouts[3] = this.rootView.findViewById(R.id.frameLayout_setting_4);
    this.frameLayouts[4] = this.rootView.findViewById(R.id.frameLayout_setting_5);
    this.frameLayouts[5] = this.rootView.findViewById(R.id.frameLayout_setting_6);
    this.frameLayouts[6] = this.rootView.findViewById(R.id.frameLayout_setting_7);
    this.frameLayouts[7] = this.rootView.findViewById(R.id.frameLayout_setting_8);
    
    this.icons[0] = this.rootView.findViewById(R.id.ivIconRemoteTouch_setting);
    this.icons[1] = this.rootView.findViewById(R.id.ivIconVd_setting);
    this.icons[2] = this.rootView.findViewById(R.id.ivIconPlayer_setting);
    this.icons[3] = this.rootView.findViewById(R.id.ivIconClear_setting);
    this.icons[4] = this.rootView.findViewById(R.id.ivIconWp_setting);
    this.icons[5] = this.rootView.findViewById(R.id.ivIcon3_setting);
    this.icons[6] = this.rootView.findViewById(R.id.ivIconAct_setting);
    this.icons[7] = this.rootView.findViewById(R.id.ivIconInfo_setting);
    
    this.badges[0] = this.rootView.findViewById(R.id.ivBadgeRemoteTouch_setting);
    this.badges[1] = this.rootView.findViewById(R.id.ivBadgeVd_setting);
    this.badges[2] = this.rootView.findViewById(R.id.ivBadgePlayer_setting);
    this.badges[3] = this.rootView.findViewById(R.id.ivBadgeClear_setting);
    this.badges[4] = this.rootView.findViewById(R.id.ivBadgeWp_setting);
    this.badges[5] = this.rootView.findViewById(R.id.ivBadge3_setting);
    this.badges[6] = this.rootView.findViewById(R.id.ivBadgeAct_setting);
    this.badges[7] = this.rootView.findViewById(R.id.ivBadgeInfo_setting);
  }


  void setupView()
  {
    initObjects();
    initViews();
    setListeners();
  }
  
  @Override
  protected void initObjects() {
    // Size 8 matches the eight ids looked up in initViews and the eight cases in the focus and
    // highlight switches.
    this.frameLayouts = new FrameLayout[8];
    this.icons = new ImageView[8];
    this.badges = new ImageView[8];
    this.animHelper = new AnimationHelper();
  }
  
  
  /**
   * Reads the page preference on each click, not at inflation, to pick which activity an icon id
   * opens.
   */
  @Override
  public void onClick(View v)
  {
    Intent i = new Intent();
    if(PrefUtils.getInt(getActivity(), "Settings_page", 0)==0){
	    switch (v.getId())
	    {
	    case R.id.ivIconRemoteTouch_setting:
	        i.setClass(appContext, SettingRemoteActivity.class);
	        startActivity(i);
	      break;
	      
	    case R.id.ivIconVd_setting:
	      // The route tile opens its activity only when the stored login_type is 2; any other
	      // value, including the default 0, shows a notice toast instead.
	      if(PrefUtils.getInt(getActivity(), "login_type", 0)==2){
	        i.setClass(appContext, SettingInvActivity.class);
	        startActivity(i);
	      } else {
	    	  ToastUtils.show(appContext, R.string.route_notice,R.drawable.toast_notice);
	      }
	      break;
	      
	    case R.id.ivIcon3_setting:
	        i.setClass(getActivity(), OtherActivity.class);
	        startActivity(i);
	      break;
	      
	    case R.id.ivIconInfo_setting:
	        i.setClass(getActivity(), AboutActivity.class);
	        startActivity(i);
	      break;
	      
	    case R.id.ivIconPlayer_setting:
	        i.setClass(getActivity(), SettingPlayActivity.class);
	        startActivity(i);
	      break;
	      
	    case R.id.ivIconClear_setting:
	        i.setClass(getActivity(), ClearActivity.class);
	        startActivity(i);
	      break;
	
	      case R.id.ivIconWp_setting:
	          i.setClass(getActivity(), SettingWallpaperActivity.class);
	          startActivity(i);
	        break;
	        
	      case R.id.ivIconAct_setting:
	          i.setClass(getActivity(), SettingActActvity.class);
	          startActivity(i);
	        break;
	    }
    } else {
	    // the second settings layout reuses the same ids for other entries
	    switch (v.getId())
	    {
	      case R.id.ivIconAct_setting:
	          i.setClass(getActivity(), AboutActivity.class);
	          startActivity(i);
	        break;
	        
	      case R.id.ivIconPlayer_setting:
	          i.setClass(getActivity(), ClearActivity.class);
	          startActivity(i);
	        break;
	        
	      case R.id.ivIconRemoteTouch_setting:
	          i.setClass(getActivity(), SettingPlayActivity.class);
	          startActivity(i);
	        break;

	      case R.id.ivIconWp_setting:
	          i.setClass(getActivity(), SettingActActvity.class);
	          startActivity(i);
	        break;
	    }
    }
    // Runs after every click, replacing the default activity transition with a fade.
    host.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Returns no view when there is no container to attach to.
    if (container == null) {
      return null;
    }
    if (this.rootView == null) {
    	// Defaults to 0, the first layout, when the preference is unset.
    	if(PrefUtils.getInt(getActivity(), "Settings_page", 0)==0){
    		this.rootView = inflater.inflate(R.layout.layout_setting_fragment, container, false);
    	}else{
    		this.rootView = inflater.inflate(R.layout.layout_setting_tow_fragment, container, false);
    	}
      setupView();
    } else {
      // A view can have only one parent, so the cached rootView is removed from its previous
      // parent before being returned for attachment again.
      ViewGroup parent = (ViewGroup)this.rootView.getParent();
      if (parent != null) {
        parent.removeView(this.rootView);
      }
    }
    return this.rootView;
  }

	@Override
	public void onDetach() {
		super.onDetach();
		// Clears the support Fragment's private mChildFragmentManager field by reflection after
		// detaching. If that field is missing or inaccessible, the failure is rethrown as a
		// RuntimeException.
		try {
			Field childFragmentManager = Fragment.class
					.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);

		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
@Override
public void onFocusChange(View v, boolean hasFocus)
{	int position = -1;
	  switch (v.getId())
	  {
	    case R.id.ivIconRemoteTouch_setting:
		      position = 0;
		    break;
	    
	    case R.id.ivIconVd_setting:
		      position = 1;
		    break;
	    
	    case R.id.ivIcon3_setting:
		      position = 5;
		    break;
	    
	    case R.id.ivIconInfo_setting:
		      position = 7;
		    break;
	    
	    case R.id.ivIconPlayer_setting:
		      position = 2;
		    break;
	    
	    case R.id.ivIconClear_setting:
		      position = 3;
		    break;
	    
	    case R.id.ivIconWp_setting:
		      position = 4;
		    break;
	    
	    case R.id.ivIconAct_setting:
		      position = 6;
		    break;
	  }
			// On focus the tile is enlarged first, then the frame is made visible if the host has
			// one, and only then sized and placed. Losing focus only scales the tile back down.
			if (hasFocus) {
			      highlightItem(position);
			      if (this.host.focusFrame != null) {
			        this.host.focusFrame.setVisibility(View.VISIBLE);
			      }
			      updateHighlight(position);
			    } else {
			      scaleDown(position);
			    }
}

@Override
protected void setListeners() {
	  // Hides every badge at the start so a badge appears only after its tile is highlighted. The
	  // same instance handles clicks and focus changes for all icons.
	  for (int i = 0; i < this.icons.length; i++)
	  {
	    this.badges[i].setVisibility(View.GONE);
	    this.icons[i].setOnClickListener(this);
	    this.icons[i].setOnFocusChangeListener(this);
	  }
}
}
