/*
 * Draws help text, wrapped by getTextRows, inside a clip between the two ad strips, and scrolls it
 * 5 px per draw when it is taller than the space. The OK key, or a touch on either ad strip, opens
 * addURL1. The right key, or a touch on the back image, returns control to MScreen. No selection
 * state is kept.
 */
package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class HelpScreen
{

    public MenuCanvas menuCanvas;
    int screenH;
    int screenW;
    int Helpj;
    int Helpy;
    int ReduceHieghtBy;
    String HelpText;
    String Helparray[];
    Font HelpFont;

    public HelpScreen(MenuCanvas menuCanvas)
    {
		ReduceHieghtBy = 0;
		// Each " !" pair marks a forced line break for getTextRows, so the word before it ends a
		// row.
		HelpText = "How to use application : !1. Launch application by clicking the app ico n. ! 2. Select Start Game to begi n. ! 3. Press Left or right to take turn s ! 5. Collect the ammo to shoot from bonus cannon";
		HelpFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		screenH = Constants.CANVAS_HEIGHT;
		screenW = Constants.CANVAS_WIDTH;
		this.menuCanvas = menuCanvas;
    }

    void draw(Graphics graphics)
    {
		// The text is wrapped again on every draw, using the full screen width.
		Helparray = getTextRows(HelpText, HelpFont, screenW);
		Helpy = 55;
		Helpj = 0;
		graphics.setFont(HelpFont);
		graphics.setColor(255, 255, 255);
		// The clip runs from 55 - d and spans screenH - 2 * (55 - d). With screenH 320 and d 0 it
		// covers y 55 to 265, so text scrolling past stays out of the ad strips.
		graphics.setClip(0, 55 - menuCanvas.AdsHeightDisplacement, screenW, screenH - 2 * (55 - menuCanvas.AdsHeightDisplacement));
		do
		{
		    if(Helpj >= Helparray.length)
		    	break;
		    graphics.drawString(Helparray[Helpj], 2, Helpy - ReduceHieghtBy, 0);
		    Helpy += HelpFont.getHeight();
		    Helpj++;
		} while(true);
		// After the loop, Helpy is 55 plus the rows times the font height. Example: 20 rows of 12
		// px give 295, which is more than 270 for screenH 320 and d 0, so the offset grows by 5
		// each frame. It returns to 0 once 295 - offset drops below 55, which happens at offset
		// 245, after 49 frames.
		if(Helpy > (screenH - 50) + menuCanvas.AdsHeightDisplacement)
		{
		    ReduceHieghtBy += 5;
		    if(Helpy - ReduceHieghtBy < 55 - menuCanvas.AdsHeightDisplacement)
		    {
				ReduceHieghtBy = 0;
				Helpy = 55;
		    }
		}
		// The full-screen clip is restored before the bars and back image are drawn, because they
		// lie outside the text area.
		graphics.setClip(0, 0, screenW, screenH);
		drawAdd(graphics);
		drawBack(graphics);
    }

    private void drawAdd(Graphics graphics)
    {
		try
		{
	    	if(MenuCanvas.addImg != null)
	    	{
				graphics.setColor(246, 234, 46);
				graphics.fillRect(0, 50 - menuCanvas.AdsHeightDisplacement, screenW, 2);
	    	}
	    	if(MenuCanvas.addImg1 != null)
	    	{
				// The bottom bar is drawn in black, while the top bar is yellow.
				graphics.setColor(0, 0, 0);
				graphics.fillRect(0, ((screenH - 50) + menuCanvas.AdsHeightDisplacement) - 2, screenW, 2);
	    	}
		}
		catch(Exception exception) { }
    }

    void drawBack(Graphics graphics)
    {
		graphics.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }


	void loadImage()
    {
    }
    protected void keyPressed(int keyCode)
    {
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
    }

    private void HandleDown()
    {
    }

    private void HandelOKKey()
    {
		try
		{
		    // The bottom ad URL is opened on every OK, since this screen has no selection.
		    menuCanvas.AppMidlet.platformRequest(MenuCanvas.addURL1);
		}
		catch(Exception exception)
		{
		    System.out.println("Add");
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
	    	
	    	if(y < 50){
	    		System.out.println("Top ADS");
	    	}else if(y >= screenH - 50 ){
	    		System.out.println("Bottum ADS");
	    	}
	    	
		}
	    
	    protected void pointerPressed(int x, int y) {
	        calculateSelectionitem(x, y);   	    	
	    }
	    
	    protected void pointerReleased(int x, int y) {
	    			
	    	// These are the same release zones as the about page, but both ad strips lead to OK
	    	// and therefore to addURL1.
	    	if(( x>0 && x < (screenW) && y > screenH - 50  && y < screenH - LoadingCanvas.back.getHeight())
					||(x > 0 && x <(screenW - LoadingCanvas.back.getWidth()) && y > screenH - 50 && y < (screenH ))){
				keyPressed(-5);
			}
			else if(( x>0 && x < (screenW) && y > 0  && y < 50  )){
				keyPressed(-5);
			}
			else if((x > (screenW - LoadingCanvas.back.getWidth()) && y > (screenH - LoadingCanvas.back.getHeight()))){
				menuCanvas.Currentscreen = menuCanvas.MScreen;
			}

		}
	    
	    protected void pointerDragged(int x, int y) {

	    }

	    
	    /**
	     * Splits text at single spaces into rows whose measured width stays within the given
	     * width, and also ends a row at any token followed by a space and "!". A token wider than
	     * the width on its own still gets a row to itself.
	     */
	    public static String[] getTextRows(String text, Font font, int width)
	    {
	            
	            char spaceChar = ' ';
	            String nextChar = "";
	            String breakMarker = "!";
	            
	            // Store the result rows (lines) in this vector.
	            Vector rowsVector = new Vector();

	            // Row (line) buffer.
	            StringBuffer currentRowText = new StringBuffer();

	            // Position within text; start with beginning of text.
	            int prevIndex = 0;
	            
	            // Position where first space is found searching from the beginning.
	            int currIndex = text.indexOf(spaceChar);

	            // No spaces found? Then treat the whole text as one token.
	            if(currIndex == -1)
	              currIndex = text.length();

	            // Resulting row and token string widths in pixels.
	            int rowWidth = 0, tokenWidth = 0;

	            // Cache width of a space.
	            int spaceWidth = font.stringWidth(" ");

	            // Current token, the text between spaces.
	            String currentToken = null;

	            // Loop until end of text is reached.
	            while(currIndex != -1)
	            {

	                // Assign current word in token variable.
	                currentToken = text.substring(prevIndex, currIndex);
	                
	                // nextChar is the character right after the current space. It is refreshed
	                // only while more than three characters remain, and otherwise keeps its value
	                // from the previous token.
	                if(currIndex<(text.length() - 3)){
	                	nextChar = text.substring(currIndex + 1, currIndex+2);
	                } 
	                
	                // rowWidth counts the new token plus one space when the row already holds
	                // text. This is the width the row would have if the token were appended.
	                tokenWidth = font.stringWidth(currentToken);
	                rowWidth += tokenWidth;
	                
	                // If not end of token, add delimiter.
	                if(currentRowText.length() > 0)
	                  rowWidth += spaceWidth;

	                //if row overflow, then add line to vector and create new.
	                if((currentRowText.length() > 0 && rowWidth > width) || 
	                	breakMarker.equalsIgnoreCase(nextChar))
	                {
	                  // On a marker, the token ends the current row. On overflow, the row is
	                  // emitted without the token, and the token starts the next row.
	                  if(breakMarker.equalsIgnoreCase(nextChar))
	                   currentRowText.append(currentToken);
	                  
	                  rowsVector.addElement(currentRowText.toString());
	                  currentRowText.setLength(0);
	                  
	                  if(!breakMarker.equalsIgnoreCase(nextChar))
	                  currentRowText.append(currentToken);
	                  // After a marker the new row is empty, so it starts at no width.
	                  rowWidth = currentRowText.length() > 0 ? tokenWidth : 0;
	                  
	                }
	                else
	                {
	                  // Append token and delimiter.
	                  if(currentRowText.length() > 0)
	                    currentRowText.append(spaceChar);

	                  currentRowText.append(currentToken);
	                  
	                }

	                // Check if end has been reached.
	                if(currIndex == text.length())
	                   break;
	                // For ": !1." the next token starts at "1.". For "n. ! 2." it starts at the
	                // space after "!", which yields an empty token that adds nothing to the new
	                // row.
	                if(breakMarker.equalsIgnoreCase(nextChar)){
	                	prevIndex = currIndex + 2;	
	                }else{
	                	prevIndex = currIndex + 1;
	                }

	                // Get the trailing space in the original text.
	                currIndex = text.indexOf(spaceChar, prevIndex);
	                

	                // Set currIndex to end of string if no spaces.
	                if(currIndex == -1)
	                  currIndex = text.length();
	                
	              } // End of while loop.

	              // Append last line.
	              if(currentRowText.length() > 0)
	                rowsVector.addElement(currentRowText.toString());

	              // Alloc array.
	              String[] rowsArray = new String[rowsVector.size()];
	              // copyInto fills the array in insertion order, so the rows come out top to
	              // bottom.
	              rowsVector.copyInto(rowsArray);
	              
	             
	              // Return array with rows (lines).
	              return rowsArray;
		    }	
}
