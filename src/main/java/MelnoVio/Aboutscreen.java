/*
 * Shows an about page with title rows, a privacy link and a back image, and moves a selection
 * index between a top ad (0), the privacy link (1) and a bottom ad (MaxItem + 1). Keys and touches
 * change SelectedItem inside the range that selectedMenuMinMaxValue sets. The OK key then opens
 * the URL that belongs to the current index through the midlet's platformRequest. The right key,
 * or a touch on the back image, returns control by setting menuCanvas.Currentscreen to MScreen.
 * Every vertical position is shifted by menuCanvas.AdsHeightDisplacement.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen
{

    public MenuCanvas menuCanvas;
    int screenH;
    int screenW;
    Font Aboutfont;
    int SelectedItem = 1;
    int MaxItem = 1;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    /**
     * Index 0 enables the top ad slot and index 1 enables the bottom one. The flags are read only
     * in selectedMenuMinMaxValue, so a change made later needs that method to be called again.
     */
    boolean isAdsOn[] = {
		true, true
    };

    public Aboutscreen(MenuCanvas menuCanvas)
    {
		screenH = Constants.CANVAS_HEIGHT;
		screenW = Constants.CANVAS_WIDTH;
		Aboutfont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		SelectedItem = 1;
		MaxItem = 1;
		this.menuCanvas = menuCanvas;
		// This must run after MaxItem is set, because the upper bound is derived from MaxItem.
		selectedMenuMinMaxValue();
    }

    /**
     * Selection indices: 0 is the top ad, 1 is the privacy link, and MaxItem + 1 is the bottom ad.
     * The ends of the range drop out when the matching flag in isAdsOn is off.
     */
    void selectedMenuMinMaxValue()
    {
		if(isAdsOn[0])
		    selectedMenuMinValue = 0;
		else
		    selectedMenuMinValue = 1;
		if(isAdsOn[1])
		    selectedMenuMaxValue = MaxItem + 1;
		else
		    selectedMenuMaxValue = MaxItem;
    }

    void draw(Graphics g)
    {
		g.setColor(255, 255, 255);
		g.setFont(Aboutfont);
		// Rows start at y 55 and are spaced by the font height plus 5. With a 12 px font the rows
		// sit at 55, 72, 89, 106 and 123, all raised by the ad displacement.
		g.drawString("Air", screenW / 2, 55 - menuCanvas.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);
		g.drawString("Fight", screenW / 2, 55 + Aboutfont.getHeight() + 5 - menuCanvas.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);
		g.drawString("Version: 1.0.0", screenW / 2, 55 + 2 * (Aboutfont.getHeight() + 5) - menuCanvas.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);
		g.drawString("Developed By:", screenW / 2, 55 + 3 * (Aboutfont.getHeight() + 5) - menuCanvas.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);
		g.drawString("Acme Games", screenW / 2, 55 + 4 * (Aboutfont.getHeight() + 5) - menuCanvas.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);
		drawHyperLink(g);
		drawBack(g);
		drawAdd(g);
		// The back image is painted after the highlight bar, so it stays on top of it.
		drawBack(g);
    }

    private void drawHyperLink(Graphics g)
    {
		g.setColor(255, 255, 255);
		// The link sits one row (font height + 5) above the bottom ad strip. For screenH 320, a 12
		// px font and no displacement, it is drawn at y 253.
		g.drawString("Read Privacy policy", screenW / 2, (screenH - 50) - (Aboutfont.getHeight() + 5) + menuCanvas.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);
    }

    private void drawAdd(Graphics graphics)
    {
		try
		{
	    	// A yellow bar marks the selected ad strip only when that ad's image is loaded. In
	    	// every other case the link is underlined in the colour left by drawHyperLink (white).
	    	if(MenuCanvas.addImg != null && SelectedItem == 0)
	    	{
				graphics.setColor(246, 234, 46);
				graphics.fillRect(0, 50 - menuCanvas.AdsHeightDisplacement, screenW, 2);
	    	} else
	    	if(MenuCanvas.addImg1 != null && SelectedItem == MaxItem + 1)
	    	{
				graphics.setColor(246, 234, 46);
				graphics.fillRect(0, (screenH - 50) - 2 + menuCanvas.AdsHeightDisplacement, screenW, 2);
	    	} else
	    	{
				graphics.fillRect((screenW / 2) - (Aboutfont.stringWidth("Read Privacy policy") / 2), (screenH - 50) - 5 + menuCanvas.AdsHeightDisplacement, Aboutfont.stringWidth("Read Privacy policy"), 2);
	    	}
		}
		catch(Exception exception) { }
    }

    void drawBack(Graphics graphics)
    {
		// The back image is anchored at the bottom-right corner. LoadingCanvas.back must be loaded
		// before this is called, or getWidth throws.
		graphics.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }


	void loadImage()
    {
    }
    protected void keyPressed(int keyCode)
    {
		// Codes outside the five handled cases are ignored.
		switch(keyCode)
		{
        case -1:
        	HandleUp();
            break;

        case -2:
        	HandleDown();
            break;
        case -5:
        	HandelOKKey();
            break;
        case -6:
        	HandleLeft();
            break;
        case -7:
        	HandleRight();
            break;

        }
    }


    private void HandleUp()
    {
		SelectedItem--;
		// Selection wraps around. With ads on both ends the range is 0..2, so Up from 0 gives -1,
		// which is below the minimum and becomes 2.
		if(SelectedItem < selectedMenuMinValue)
		    SelectedItem = selectedMenuMaxValue;
    }

    private void HandleDown()
    {
		SelectedItem++;
		if(SelectedItem > selectedMenuMaxValue)
		    SelectedItem = selectedMenuMinValue;
    }

    private void HandelOKKey()
    {
		// These indices follow the layout used by selectedMenuMinMaxValue. A failed
		// platformRequest only prints to the console.
		if(SelectedItem == 0)
		{
		    try{
		    	menuCanvas.AppMidlet.platformRequest(MenuCanvas.addURL);
		    }catch(Exception ee){
		    	System.out.println("Add");
		    }
		} else
		if(SelectedItem == 1)
		{
		    try
		    {
		    	menuCanvas.AppMidlet.platformRequest("http://www.acmegames.example/privacy-policy.html");
		    }
		    catch(Exception exception1)
		    {
		    	System.out.println("Add");
		    }
		} else
		if(SelectedItem == MaxItem + 1)
		{
		    try
		    {
		    	menuCanvas.AppMidlet.platformRequest(MenuCanvas.addURL1);
		    }
		    catch(Exception exception2)
		    {
		    	System.out.println("Add");
		    }
		}
    }

    private void HandleLeft()
    {
    }

    private void HandleRight()
    {
    	menuCanvas.Currentscreen = menuCanvas.MScreen;
    }

    /******************************************************************** Touch Events
     *********************************************************************/
    void calculateSelectionitem(int x, int y){
		
    	// The top zone moves with the ad displacement but the bottom zone does not. A touch
    	// outside all three zones leaves SelectedItem unchanged.
    	if(y < 50 - menuCanvas.AdsHeightDisplacement){
    		System.out.println("Top ADS");
    		SelectedItem = 0;	
    	}else if(y >= screenH - 50 ){
    		System.out.println("Bottum ADS");
    		SelectedItem = MaxItem + 1;
    	}else if(y >= screenH - 50 - (Aboutfont.getHeight() + 5) && y < (screenH - 50)){
    		System.out.println("HyperLink");
    		SelectedItem = 1;
    	}
    	
	}
	    
	    protected void pointerPressed(int x, int y) {
	        calculateSelectionitem(x, y);   	    	
	    }
	    protected void pointerReleased(int x, int y) {
	    			
	    	// A release anywhere in the bottom 50 px strip, except the back image corner, sends
	    	// OK. It acts on the selection that pointerPressed just made, so a press and release
	    	// at the bottom opens addURL1. The corner falls through to the last branch.
	    	if(( x>0 && x < (screenW) && y > screenH - 50  && y < screenH - LoadingCanvas.back.getHeight())
					||(x > 0 && x <(screenW - LoadingCanvas.back.getWidth()) && y > screenH - 50 && y < (screenH ))){
				keyPressed(-5);
			}
			else if(y >= screenH - 50 - (Aboutfont.getHeight() + 5) && y < (screenH - 50)){
				keyPressed(-5);
			}
			else if(( x>0 && x < (screenW) && y > 0  && y < 50  )){
				keyPressed(-5);
			}
			else if((x > (screenW - LoadingCanvas.back.getWidth()) && y > (screenH - LoadingCanvas.back.getHeight()))){
				menuCanvas.Currentscreen = menuCanvas.MScreen;
			}

		}
	    protected void pointerDragged(int x, int y){
	    	
	    }



}
