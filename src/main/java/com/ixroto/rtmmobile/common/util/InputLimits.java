package com.ixroto.rtmmobile.common.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.util.SparseArray;
import android.widget.EditText;

public class InputLimits {
	
	private final static SparseArray<Integer> maxLengths = new SparseArray<Integer>(1);
	
	static {
		maxLengths.clear();
		// Only dataType 1 has a limit, of 5 characters. Any other key yields null, and unboxing it
		// in createLengthFilter throws.
		maxLengths.put(1, 5);
	}

    public static InputFilter createLengthFilter(int dataType){
    	return new InputFilter.LengthFilter(maxLengths.get(dataType));
    }
	
	

// Rejects a leading zero and strips the zeros left at the front when the first digit is deleted.
public static class ZeroStripFilter implements InputFilter{

		private EditText editText;

		public ZeroStripFilter(EditText editText) {
			this.editText = editText;
		}

		@Override
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {
			// A "0" inserted at position 0 of an empty-range edit is dropped by returning "".
			if (source.toString().equals("0") && dstart == 0 && dend == 0)
			{
				return "";
			}

			int destLength = dest.length();

			// Deleting the first character when the second is '0' would leave a leading zero.
			if (source.toString().equals("") && dstart == 0 && dend == 1 && destLength >= 2 && dest.charAt(1) == '0')
			{
				if (destLength == 2) editText.setText("");
				else
				{
					String s = editText.getText().toString();
					int strtOffset = s.length();
					// Index 1 is known to be '0', so the scan starts at 2. Example: "1005" gives
					// offset 3 and the text becomes "5"; "100" gives an empty text.
					for (int i = 2; i < s.length(); i++)
					{
						if(s.charAt(i) != '0') 
						{
							strtOffset = i;
							break;
						}
					}
					editText.setText(s.substring(strtOffset, editText.length()));
				}
			}
			// null accepts the source unchanged.
			return null;
		}
	}
}
