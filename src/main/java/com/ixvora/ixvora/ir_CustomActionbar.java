/*
 * Builds a custom action bar for an Activity entirely in code, styled by optional app resources
 * looked up by name at run time. The public entry actionbarView first colours the status bar and
 * picks a font. It then assembles a fixed-height horizontal LinearLayout holding a weighted
 * spacer, a title, a second spacer, an optional close control and a fixed trailing gap. Colour
 * strings in "#RRGGBB" or "rgba(r,g,b,a)" form are parsed here, the rgba form through
 * rgba_calculate, and most missing or unusable values fall back to hard-coded defaults. Parse
 * outcomes and built views live in instance fields, so they carry over between calls on one
 * instance.
 */
package com.ixvora.ixvora;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ir_CustomActionbar {
    /**
     * Activity that drives every lookup: its window, resources, assets and class name. The close
     * control also calls finish() on it.
     */
    Activity context;
    /**
     * Set from whether the ir_actionbarTitleColor string is non-empty; only when it is true is the
     * title colour parsed at all.
     */
    Boolean ACTIONBAR_TITLE_COLOR = true;
    Button actionbar_button;

    RelativeLayout tv_relativeLayout;
    RelativeLayout btn_relativelayout;
    RelativeLayout img_relativelayout;

    RelativeLayout.LayoutParams tv_layoutParams;
    RelativeLayout.LayoutParams buttonLayoutParams;
    RelativeLayout.LayoutParams imgLayoutParams;

    String actionbarTitleColor;
    String actionbarBackground;
    String actionbarButtonTitle;
    Integer tv_title_fontSize;
    Integer btn_font_size;
    String ir_btnTintColor;
    /**
     * Both flags start true so that an empty or unusable value falls back to a default colour.
     * Each successful parse clears them, and because they are fields, a cleared value stays for
     * later calls on the same instance.
     */
    Boolean setActionbarDefaultTitleColor = true;
    Boolean setActionbarDefaultBg = true;
    /**
     * Set to true only when the ir_actionbarBackground string is empty.
     */
    Boolean ActionbarAppearDefault = false;

    ImageButton ab_btn_imageView;
    /**
     * Holds whichever close control was assigned last, the ImageButton or the text Button, and
     * only this one is added to the bar.
     */
    View views;
    /**
     * Drawable-resource image for the close ImageButton; the tint colour filter is applied to this
     * object, not to the button.
     */
    Drawable drawable_buttonImg;

    public ir_CustomActionbar(Activity context) {
        this.context = context;
    }

    /**
     * Parses an "rgba(r, g, b, a)" string into {alpha, red, green, blue}, the argument order of
     * Color.argb. The text between the first "(" and the last ")" is split on commas, and
     * Double.parseDouble ignores the spaces around each part. Alpha is a 0–1 fraction. It is
     * scaled to a percentage, rounded to two decimals, then mapped to 0–255. Fewer than four parts
     * throws ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
     */
    public int[] rgba_calculate(String rgba) {
        DecimalFormat Decimal_format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        String[] rgba_color_list = rgba.substring(rgba.indexOf("(") + 1, rgba.lastIndexOf(")")).split(",");
        // Red, green and blue are truncated, so 127.9 becomes 127; values outside 0–255 are passed
        // on unchanged.
        Integer red = (int) (Double.parseDouble(rgba_color_list[0]));
        Integer green = (int) (Double.parseDouble(rgba_color_list[1]));
        Integer blue = (int) (Double.parseDouble(rgba_color_list[2]));
        Double alpha = Double.parseDouble(rgba_color_list[3]);
        alpha = alpha * 100;
        // DecimalFormat uses fixed US symbols, so the decimal separator is always a dot and the
        // formatted text parses back with Double.valueOf.
        Double finalAlpha = Double.valueOf(Decimal_format.format(alpha).trim());
        // Example: "rgba(255, 128, 0, 0.5)" gives a percentage of 50.00, which becomes 127.5 and
        // truncates to 127, so the result is {127, 255, 128, 0}. For an alpha of 0.333, 33.30
        // becomes 84.915 and then 84.
        finalAlpha = ((float) 255 * finalAlpha / 100);
        Integer alphaInt = finalAlpha.intValue();
        int[] color = {alphaInt, red, green, blue};

        return color;
    }

    /**
     * Returns the bar view without attaching it anywhere. Every lookup goes through getIdentifier,
     * which returns 0 when the app package has no resource of that name and type, so each 0 check
     * below selects a fallback.
     */
    public View actionbarView() {
        Window window = context.getWindow();
        // statusBar Coding
        if (Build.VERSION.SDK_INT >= 21) {
            int statusBarColorID = context.getResources().getIdentifier("ir_statusBarColor", "color", context.getPackageName());
            if (statusBarColorID != 0) {
                int color = context.getResources().getColor(statusBarColorID);
                // A resolved colour of 0 (fully transparent black) is treated like a missing
                // resource and replaced by the fallback green.
                if (color != 0) {
                    window.setStatusBarColor(color);
                } else {
                    window.setStatusBarColor(Color.parseColor("#4cae4c"));
                }
            } else {
                window.setStatusBarColor(Color.parseColor("#4cae4c"));
            }
        }

        Typeface ir_customFont;
        // ir_fontStyle names a font file in the app's assets; an empty value or a missing resource
        // gives Typeface.DEFAULT. The chosen typeface is shared by the title and the text close
        // button.
        int typefaceFont = context.getResources().getIdentifier("ir_fontStyle", "string", context.getPackageName());
        if (typefaceFont != 0) {
            String getTypeface = context.getString(typefaceFont);
            if (getTypeface.equals("") || getTypeface.equals(null) || getTypeface.isEmpty()) {
                ir_customFont = Typeface.DEFAULT;
            } else {
                ir_customFont = Typeface.createFromAsset(context.getAssets(), getTypeface);
            }
        } else {
            ir_customFont = Typeface.DEFAULT;
        }

        LinearLayout titleLL = new LinearLayout(context);
        // The bar height is 55dp converted by dpToPixel, while the padding values are raw pixels.
        LinearLayout.LayoutParams titleBarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPixel(55));
        titleLL.setLayoutParams(titleBarParams);
        titleLL.setOrientation(LinearLayout.HORIZONTAL);
        titleLL.setPadding(20, 30, 20, 30);
        // Without an ir_actionbarBackground string this whole block is skipped, so the bar gets no
        // background at all, not even the default colour.
        int actionbarBgID = context.getResources().getIdentifier("ir_actionbarBackground", "string", context.getPackageName());
        if (actionbarBgID != 0) {
            actionbarBackground = context.getString(actionbarBgID);
            // Resolved before classification because the string may name a drawable resource; 0
            // means no drawable has that name.
            int ir_actionbarDrawableBg = context.getResources().getIdentifier(actionbarBackground, "drawable", context.getPackageName());
            Boolean IsBackgroundImage = false;
            Boolean ImageType = false; // true for an image file, false for a drawable resource
            // The background string is classified in priority order: empty, image file extension,
            // drawable resource name, "rgba(" prefix, then "#" prefix. For example, "#FF0000"
            // matches nothing earlier and is applied as a colour.
            if (actionbarBackground.isEmpty() || actionbarBackground.equals(null)) {
                ActionbarAppearDefault = true;
            } else {
                // Only the suffix is checked, and case-sensitively, so "BG.PNG" is not treated as
                // an image file.
                if (actionbarBackground.endsWith(".jpg") || actionbarBackground.endsWith(".png") || actionbarBackground.endsWith(".jpeg") || actionbarBackground.endsWith(".gif")) {
                    IsBackgroundImage = true;
                    ImageType = true;
                } else {
                    if (ir_actionbarDrawableBg != 0) {
                        IsBackgroundImage = true;
                        ImageType = false;
                    } else {
                        if (actionbarBackground.startsWith("rgba(")) {
                            setActionbarDefaultBg = false;
                            int[] color_bg_argb = rgba_calculate(actionbarBackground);
                            // setBackground appeared in API 16, so on older versions the flag has
                            // already been cleared and the bar is left without a background.
                            if (Build.VERSION.SDK_INT >= 16) {
                                titleLL.setBackground(new ColorDrawable(Color.argb(color_bg_argb[0], color_bg_argb[1], color_bg_argb[2], color_bg_argb[3])));
                            }
                        } else if (actionbarBackground.startsWith("#")) {
                            setActionbarDefaultBg = false;
                            // Only the 7-character #RRGGBB form is applied; forms such as "#FFF"
                            // or "#AARRGGBB" fall back to the default colour.
                            if (actionbarBackground.length() == 7) {
                                titleLL.setBackgroundDrawable(new ColorDrawable(Color.parseColor(actionbarBackground)));
                            } else {
                                setActionbarDefaultBg = true;
                            }
                        } else {
                            setActionbarDefaultBg = true;
                        }
                    }
                }
            }

            if (IsBackgroundImage) {
                if (ImageType) {
                    setActionbarDefaultBg = false;
                    // The string is handed to BitmapImageTask, and the bitmap delivered to
                    // processFinish becomes the background. The bar has no background until that
                    // callback runs.
                    new BitmapImageTask(new BitmapAsyncResponse() {
                        @Override
                        public void processFinish(Bitmap output) {
                            titleLL.setBackgroundDrawable(new BitmapDrawable(output));
                        }
                    }).execute(actionbarBackground);
                } else {
                    // If the drawable fails to load, the stack trace is printed.
                    // setActionbarDefaultBg is already cleared, so the default colour is not
                    // applied either.
                    try {
                        setActionbarDefaultBg = false;
                        Drawable drawable_buttonImg = context.getResources().getDrawable(ir_actionbarDrawableBg);
                        titleLL.setBackgroundDrawable(drawable_buttonImg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Reached for an empty value, a hex code that is not 7 characters long, or any
            // unrecognised string. The app's ir_actionbarDefaultBg colour is used when it exists
            // and is non-zero; otherwise #3F51B5 is used.
            if (setActionbarDefaultBg == true) {
                IxvoRaApi.ir_myLog("Color Code Warning", "Hex color code format is not correct. Correct format is: #RRGGBB");
                int defaultColor = context.getResources().getIdentifier("ir_actionbarDefaultBg", "color", context.getPackageName());
                if (defaultColor != 0) {
                    int color = context.getResources().getColor(defaultColor);
                    if (color != 0) {
                        titleLL.setBackgroundDrawable(new ColorDrawable(color));
                    } else {
                        titleLL.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#3F51B5")));
                    }
                } else {
                    titleLL.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#3F51B5")));
                }
            }
        }
        titleLL.setGravity(Gravity.CENTER_VERTICAL);
        // With a weight sum of 1, the two spacers split the width left after the wrap-content
        // title, the close control and the 25 px gap. The first spacer takes 60% and the second
        // 40%, so the title begins after 60% of the free width.
        titleLL.setWeightSum(1);
        View spaceOneView = new View(context);
        spaceOneView.setLayoutParams(new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT, 0.60f));
        TextView titleTV = new TextView(context);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleTV.setLayoutParams(titleParams);
        // The Activity's simple class name chooses the title source. "ShareScreen" reads
        // ir_actionbarShareScreenTitle, and any other class reads ir_actionbarLoginScreenTitle.
        String object = context.getClass().getSimpleName();

        if (object.equals("ShareScreen")) {
            int actionbarShareScreenTitleID = context.getResources().getIdentifier("ir_actionbarShareScreenTitle", "string", context.getPackageName());
            if (actionbarShareScreenTitleID != 0) {
                String title = context.getResources().getString(actionbarShareScreenTitleID);
                // A title that is empty or is the literal text "null" is replaced by the built-in
                // title, just as a missing resource is.
                if (title.isEmpty() || title.equals("null") || title.equals(null)) {
                    titleTV.setText("Sharing Screen");
                } else {
                    titleTV.setText(title);
                }
            } else {
                titleTV.setText("Sharing Screen");
            }
        } else {
            int actionbarShareScreenTitleID = context.getResources().getIdentifier("ir_actionbarLoginScreenTitle", "string", context.getPackageName());
            if (actionbarShareScreenTitleID != 0) {
                String title = context.getResources().getString(actionbarShareScreenTitleID);
                if (title.isEmpty() || title.equals("null") || title.equals(null)) {
                    titleTV.setText("Login Screen");
                } else {
                    titleTV.setText(title);
                }
            } else {
                titleTV.setText("Login Screen");
            }
        }
        tv_relativeLayout = new RelativeLayout(context);
        tv_layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleTV.setLayoutParams(tv_layoutParams);
        // ir_titleFontSize is read as an integer and passed to setTextSize, which treats it as sp;
        // 0 or a missing resource gives 15sp.
        int tv_title_fontSizeID = context.getResources().getIdentifier("ir_titleFontSize", "integer", context.getPackageName());
        if (tv_title_fontSizeID != 0) {
            tv_title_fontSize = context.getResources().getInteger(tv_title_fontSizeID);
            if (!tv_title_fontSize.equals(null) && !tv_title_fontSize.equals("") && !tv_title_fontSize.equals(0)) {
                titleTV.setTextSize(tv_title_fontSize);
            } else {
                titleTV.setTextSize(15);
            }
        } else {
            titleTV.setTextSize(15);
        }
        // The title colour follows the background rules: rgba(...) or exactly 7-character #RRGGBB.
        // Anything else, including an empty string, uses ir_actionbarDefaultTitleColor when it is
        // present and non-zero, else #4cae4c. With no resource at all, the text is #4cae4c
        // directly.
        int actionbarTitleColorID = context.getResources().getIdentifier("ir_actionbarTitleColor", "string", context.getPackageName());
        if (actionbarTitleColorID != 0) {
            actionbarTitleColor = context.getResources().getString(actionbarTitleColorID);

            if (actionbarTitleColor.isEmpty() || actionbarTitleColor.equals(null)) {
                ACTIONBAR_TITLE_COLOR = false;
            } else {
                ACTIONBAR_TITLE_COLOR = true;
            }

            if (ACTIONBAR_TITLE_COLOR == true) {
                if (actionbarTitleColor.startsWith("rgba(")) {
                    setActionbarDefaultTitleColor = false;
                    int[] color_title_argb = rgba_calculate(actionbarTitleColor);
                    titleTV.setTextColor(Color.argb(color_title_argb[0], color_title_argb[1], color_title_argb[2], color_title_argb[3]));
                } else if (actionbarTitleColor.startsWith("#")) {
                    if (actionbarTitleColor.length() == 7) {
                        setActionbarDefaultTitleColor = false;
                        titleTV.setTextColor(Color.parseColor(actionbarTitleColor));
                    } else {
                        setActionbarDefaultTitleColor = true;
                    }
                } else {
                    setActionbarDefaultTitleColor = true;
                }
            } else {
                setActionbarDefaultTitleColor = true;
            }

            if (setActionbarDefaultTitleColor == true) {
                IxvoRaApi.ir_myLog("Color Code Warning", "Hex color code format is not correct. Correct format is: #RRGGBB");
                int defaultColorID = context.getResources().getIdentifier("ir_actionbarDefaultTitleColor", "color", context.getPackageName());
                if (defaultColorID != 0) {
                    int color = context.getResources().getColor(defaultColorID);
                    if (color != 0) {
                        titleTV.setTextColor(color);
                    } else {
                        titleTV.setTextColor(Color.parseColor("#4cae4c"));
                    }
                } else {
                    titleTV.setTextColor(Color.parseColor("#4cae4c"));
                }
            }
        } else {
            titleTV.setTextColor(Color.parseColor("#4cae4c"));
        }

        // ir_actionbarTitleStyle accepts bold, italic, normal or bold-italic, matched
        // case-sensitively; any other value or a missing resource gives bold. The same key also
        // styles the text close button further down.
        int actionbarTitleStyleKey = context.getResources().getIdentifier("ir_actionbarTitleStyle", "string", context.getPackageName());
        String ir_typeface;
        if (actionbarTitleStyleKey != 0) {
            ir_typeface = context.getString(actionbarTitleStyleKey);
            if (ir_typeface.equals("bold")) {
                titleTV.setTypeface(ir_customFont, Typeface.BOLD);
            } else if (ir_typeface.equals("italic")) {
                titleTV.setTypeface(ir_customFont, Typeface.ITALIC);
            } else if (ir_typeface.equals("normal")) {
                titleTV.setTypeface(ir_customFont, Typeface.NORMAL);
            } else if (ir_typeface.equals("bold-italic")) {
                titleTV.setTypeface(ir_customFont, Typeface.BOLD_ITALIC);
            } else {
                titleTV.setTypeface(ir_customFont, Typeface.BOLD);
            }
        } else {
            titleTV.setTypeface(ir_customFont, Typeface.BOLD);
        }

        View spaceTwoView = new View(context);
        spaceTwoView.setLayoutParams(new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT, 0.40f));


        // Close-control state: buttonImageType 1 means a drawable resource and 0 an image given by
        // file name. defaultCloseButtonValue stays true unless an image button is configured.
        Boolean defaultCloseButtonValue = true;
        Boolean isButtonHasImage = false;
        Integer DrawableImageID = 0;
        Integer buttonImageType = 0;
        int actionbarButtonTitleID = context.getResources().getIdentifier("ir_actionbarButtonTitle", "string", context.getPackageName());
        // Without an ir_actionbarButtonTitle resource no close control is built, and views keeps
        // its previous value (null on a first call).
        if (actionbarButtonTitleID != 0) {
            actionbarButtonTitle = context.getResources().getString(actionbarButtonTitleID);

            if (actionbarButtonTitle.isEmpty() || actionbarButtonTitle.equals(null)) {
                defaultCloseButtonValue = true;
            } else {
                // The button title is tried first as a drawable resource name, then as an image
                // path by its extension; otherwise it is used as button text.
                DrawableImageID = context.getResources().getIdentifier(actionbarButtonTitle, "drawable", context.getPackageName());
                if (DrawableImageID != 0) {
                    isButtonHasImage = true;
                    buttonImageType = 1;
                } else {
                    if (actionbarButtonTitle.endsWith(".jpg") || actionbarButtonTitle.endsWith(".png") || actionbarButtonTitle.endsWith(".gif") || actionbarButtonTitle.endsWith(".jpeg")) {
                        isButtonHasImage = true;
                        buttonImageType = 0;
                    } else {
                        isButtonHasImage = false;
                    }
                }

                // The tint string is stored in a field. If the resource is missing, the field
                // keeps whatever value it already held, which is null on a first call, and in that
                // case no tint is applied.
                int btnTintColorID = context.getResources().getIdentifier("ir_btnTintColor", "string", context.getPackageName());
                if (btnTintColorID != 0) {
                    ir_btnTintColor = context.getString(btnTintColorID);
                }
                if (isButtonHasImage == true) {
                    ab_btn_imageView = new ImageButton(context);
                    ab_btn_imageView.setAdjustViewBounds(true);

                    img_relativelayout = new RelativeLayout(context);
                    imgLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    img_relativelayout.setLayoutParams(imgLayoutParams);

                    // The image button's width and height come from ir_closeBtnWidth and
                    // ir_closeBtnHeight as raw pixels; a missing resource or 0 gives 50 px. The
                    // text button reads the same keys but falls back to 150 px.
                    int closeBtnWidth = context.getResources().getIdentifier("ir_closeBtnWidth", "integer", context.getPackageName());
                    if (closeBtnWidth != 0) {
                        imgLayoutParams.width = (context.getResources().getInteger(closeBtnWidth));
                        if (imgLayoutParams.width == 0) {
                            ab_btn_imageView.setMinimumWidth(50);
                            imgLayoutParams.width = 50;
                        }
                    } else {
                        ab_btn_imageView.setMinimumWidth(50);
                        imgLayoutParams.width = 50;
                    }
                    int closeBtnHeight = context.getResources().getIdentifier("ir_closeBtnHeight", "integer", context.getPackageName());
                    if (closeBtnHeight != 0) {
                        imgLayoutParams.height = (context.getResources().getInteger(closeBtnHeight));
                        if (imgLayoutParams.height == 0) {
                            ab_btn_imageView.setMinimumHeight(50);
                            imgLayoutParams.height = 50;
                        }
                    } else {
                        ab_btn_imageView.setMinimumHeight(50);
                        imgLayoutParams.height = 50;
                    }
                    imgLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                    if (buttonImageType == 0) { // Download Image from Url
                        defaultCloseButtonValue = false;
                        BitmapImageTask bitmapImageTask = new BitmapImageTask(new BitmapAsyncResponse() {
                            @Override
                            public void processFinish(Bitmap output) {
                                ab_btn_imageView.setImageBitmap(output);
                            }
                        });
                        bitmapImageTask.execute(actionbarButtonTitle);

                        // A 7-character hex code or an rgba(...) value is applied with SRC_ATOP,
                        // and any other non-empty value gives white. Without a tint string the
                        // image keeps its own colours. The filter is set on the ImageButton, so it
                        // also covers a bitmap that arrives later.
                        if (ir_btnTintColor != null && !ir_btnTintColor.equals("") && !ir_btnTintColor.equals(null)) {
                            if (ir_btnTintColor.startsWith("#")) {
                                if (ir_btnTintColor.length() == 7) {
                                    ab_btn_imageView.setColorFilter(Color.parseColor(ir_btnTintColor), PorterDuff.Mode.SRC_ATOP);
                                } else {
                                    IxvoRaApi.ir_myLog("Color Code Warning", "Hex color code format is not correct. Correct format is: #RRGGBB");
                                    ab_btn_imageView.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                                }
                            } else if (ir_btnTintColor.startsWith("rgba(")) {
                                int[] value = rgba_calculate(ir_btnTintColor);
                                ab_btn_imageView.setColorFilter(Color.argb(value[0], value[1], value[2], value[3]), PorterDuff.Mode.SRC_ATOP);
                            } else {
                                ab_btn_imageView.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                            }

                        }
                    } else if (buttonImageType == 1) { // Set Image from Drawable(Bitmap)
                        defaultCloseButtonValue = false;
                        // The drawable is set as the button's background rather than its image,
                        // which is why the filter is applied to the drawable itself.
                        drawable_buttonImg = context.getResources().getDrawable(DrawableImageID);
                        ab_btn_imageView.setBackgroundDrawable(drawable_buttonImg);
                        try {
                            if (ir_btnTintColor != null && !ir_btnTintColor.equals("") && !ir_btnTintColor.equals(null)) {
                                if (ir_btnTintColor.startsWith("#")) {
                                    if (ir_btnTintColor.length() == 7) {
                                        drawable_buttonImg.setColorFilter(Color.parseColor(ir_btnTintColor), PorterDuff.Mode.SRC_ATOP);
                                    } else {
                                        IxvoRaApi.ir_myLog("Color Code Warning", "Hex color code format is not correct. Correct format is: #RRGGBB");
                                        drawable_buttonImg.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                                    }
                                } else if (ir_btnTintColor.startsWith("rgba(")) {
                                    int[] value = rgba_calculate(ir_btnTintColor);
                                    drawable_buttonImg.setColorFilter(Color.argb(value[0], value[1], value[2], value[3]), PorterDuff.Mode.SRC_ATOP);
                                } else {
                                    drawable_buttonImg.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                                }
                            }
                        } catch (Exception e) {
                            // If loading or tinting fails, this clears the image flag, so the
                            // check below builds a text Button and views ends up holding that
                            // Button instead.
                            isButtonHasImage = false;
                            e.printStackTrace();
                        }
                    } else { // For default Button
                        defaultCloseButtonValue = true;
                    }
                    // Both close controls call IxvoRaApi.closeButtonCallback before finish(), so
                    // the callback always runs while the Activity is still open.
                    ab_btn_imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IxvoRaApi.closeButtonCallback();
                            context.finish();
                        }
                    });
                    ab_btn_imageView.setLayoutParams(imgLayoutParams);
                    views = ab_btn_imageView;
                } else {
                    isButtonHasImage = false;
                }
            }

            // A text Button is built when no image was recognised, or when defaultCloseButtonValue
            // stayed true; an empty title string is one such case.
            if (isButtonHasImage == false || defaultCloseButtonValue == true) { // Set default Button
                actionbar_button = new Button(context);
                // A transparent background leaves only the text visible against the bar.
                actionbar_button.setBackgroundColor(Color.TRANSPARENT);
                btn_relativelayout = new RelativeLayout(context);
                buttonLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                btn_relativelayout.setLayoutParams(buttonLayoutParams);
                int closeBtnWidthID = context.getResources().getIdentifier("ir_closeBtnWidth", "integer", context.getPackageName());
                if (closeBtnWidthID != 0) {
                    buttonLayoutParams.width = (context.getResources().getInteger(closeBtnWidthID));
                    if (buttonLayoutParams.width == 0) {
                        actionbar_button.setMinimumWidth(150);
                        buttonLayoutParams.width = 150;
                    }
                } else {
                    actionbar_button.setMinimumWidth(150);
                    buttonLayoutParams.width = 150;
                }
                actionbar_button.setAllCaps(false);

                int closeBtnHeightID = context.getResources().getIdentifier("ir_closeBtnHeight", "integer", context.getPackageName());
                if (closeBtnHeightID != 0) {
                    buttonLayoutParams.height = (context.getResources().getInteger(closeBtnHeightID));
                    if (buttonLayoutParams.height == 0) {
                        actionbar_button.setMinimumHeight(150);
                        buttonLayoutParams.height = 150;
                    }
                } else {
                    actionbar_button.setMinimumHeight(150);
                    buttonLayoutParams.height = 150;
                }
                buttonLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                // The button font size follows the title rule: 0 or a missing resource gives 15sp.
                int closeBtnFontSizeID = context.getResources().getIdentifier("ir_closeBtnFontSize", "integer", context.getPackageName());
                if (closeBtnFontSizeID != 0) {
                    btn_font_size = context.getResources().getInteger(closeBtnFontSizeID);
                    if (!btn_font_size.equals(null) && !btn_font_size.equals("") && !btn_font_size.equals(0)) {
                        actionbar_button.setTextSize(btn_font_size);
                    } else {
                        actionbar_button.setTextSize(15);
                    }
                } else {
                    actionbar_button.setTextSize(15);
                }
                // Here the tint colours the button text, with the same format rules as the image
                // tint; a missing or empty tint leaves the Button's default text colour.
                int btnTintColorID = context.getResources().getIdentifier("ir_btnTintColor", "string", context.getPackageName());
                if (btnTintColorID != 0) {
                    ir_btnTintColor = context.getString(btnTintColorID);
                }

                if (ir_btnTintColor != null && !ir_btnTintColor.equals("") && !ir_btnTintColor.equals(null)) {
                    if (ir_btnTintColor.startsWith("#")) {
                        if (ir_btnTintColor.length() == 7) {
                            actionbar_button.setTextColor(Color.parseColor(ir_btnTintColor));
                        } else {
                            IxvoRaApi.ir_myLog("Color Code Warning", "Hex color code format is not correct. Correct format is: #RRGGBB");
                            actionbar_button.setTextColor(Color.WHITE);
                        }
                    } else if (ir_btnTintColor.startsWith("rgba(")) {
                        int[] value = rgba_calculate(ir_btnTintColor);
                        actionbar_button.setTextColor(Color.argb(value[0], value[1], value[2], value[3]));
                    } else {
                        actionbar_button.setTextColor(Color.WHITE);
                    }
                }
                // Text that is empty or longer than 15 characters is replaced by "Done". A
                // 16-character title shows "Done", while a 15-character one is kept.
                if (actionbarButtonTitle.length() > 15 || actionbarButtonTitle.length() <= 0) {
                    actionbar_button.setText("Done");
                    IxvoRaApi.ir_myLog("Text Length Warning", "Done button text cannot be more than 15 characters.");
                } else {
                    actionbar_button.setText(actionbarButtonTitle);
                }
                // This reads the same ir_actionbarTitleStyle key as the title, so the button text
                // always has the same style as the title.
                int actionbarBtnStyleKey = context.getResources().getIdentifier("ir_actionbarTitleStyle", "string", context.getPackageName());
                if (actionbarBtnStyleKey != 0) {
                    ir_typeface = context.getString(actionbarBtnStyleKey);
                    if (ir_typeface.equals("bold")) {
                        actionbar_button.setTypeface(ir_customFont, Typeface.BOLD);
                    } else if (ir_typeface.equals("italic")) {
                        actionbar_button.setTypeface(ir_customFont, Typeface.ITALIC);
                    } else if (ir_typeface.equals("normal")) {
                        actionbar_button.setTypeface(ir_customFont, Typeface.NORMAL);
                    } else if (ir_typeface.equals("bold-italic")) {
                        actionbar_button.setTypeface(ir_customFont, Typeface.BOLD_ITALIC);
                    } else {
                        actionbar_button.setTypeface(ir_customFont, Typeface.BOLD);
                    }
                } else {
                    actionbar_button.setTypeface(ir_customFont, Typeface.BOLD);
                }

                actionbar_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IxvoRaApi.closeButtonCallback();
                        context.finish();
                    }
                });
                actionbar_button.setLayoutParams(buttonLayoutParams);
                views = actionbar_button;
            }
        }
        // set padding
        View spaceThreeView = new View(context);
        // A fixed 25 px, not scaled by density, sits after the close control and keeps it off the
        // bar's end edge.
        spaceThreeView.setLayoutParams(new LinearLayout.LayoutParams(
                25, LinearLayout.LayoutParams.MATCH_PARENT));
        // Add views to the title actionbar layout
        titleLL.addView(spaceOneView);
        titleLL.addView(titleTV);
        titleLL.addView(spaceTwoView);
        // On a first call views is null only when there is no ir_actionbarButtonTitle resource; in
        // that case the bar holds just the title and the spacers.
        if (views != null) {
            titleLL.addView(views);
        }
        titleLL.addView(spaceThreeView);

        return titleLL;
    }

    /**
     * Converts dp to pixels using the display density and rounds to the nearest pixel. For
     * example, 55dp at density 2.625 gives 144.375; adding 0.5 makes 144.875, which truncates to
     * 144.
     */
    private int dpToPixel(int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
