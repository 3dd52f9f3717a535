/*
 * A text field that can hide the soft keyboard and drop focus when Back is pressed, and that can
 * strip fixed patterns from its text. Three flags, each changed only through its setter, decide in
 * onKeyPreIme whether Back is handled and whether the event is consumed. getValueEtFormatted
 * builds three regular expressions at runtime and removes every match from the current text.
 */
package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.integrity.SplitMixRandom;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.ZipPatcher;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.AssetExtractor;
import app.integrity.ReflectiveLoader;

public class BSMGenericEditText extends EditText {

	/**
	 * When false, a handled Back press also calls clearFocus.
	 */
	private boolean keepFocus = false;
	/**
	 * When true, Back is never handled here and goes to the default EditText handling.
	 */
	private boolean keepKeyboard = false;
	/**
	 * Sets onKeyPreIme's return value for a handled Back press: true consumes the event before the
	 * IME and the window see it.
	 */
	private boolean consumeBackEvent = false;

	public BSMGenericEditText(final Context context) {
		super(context);
	}

	public BSMGenericEditText(final Context context,
			final AttributeSet attrs) {
		super(context, attrs);
	}

	public BSMGenericEditText(final Context context,
			final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	public boolean isKeepingFocus() {
		return keepFocus;
	}

	public void setKeepFocus(final boolean keepFocus) {
		this.keepFocus = keepFocus;
	}

	public boolean isKeepingKeyboard() {
		return keepKeyboard;
	}

	public void setKeepKeyboard(final boolean keepKeyboard) {
		this.keepKeyboard = keepKeyboard;
	}

	public boolean isConsumingBackEvent() {
		return consumeBackEvent;
	}

	public void setConsumeBackEvent(final boolean consumeBackEvent) {
		this.consumeBackEvent = consumeBackEvent;
	}

	@Override
	public boolean onKeyPreIme(final int keyCode, final KeyEvent event) {

		// The check uses event.getKeyCode rather than the keyCode parameter. The service name
		// passed to getSystemService is resolved at runtime, and its result is cast to
		// InputMethodManager.
		if (!isKeepingKeyboard() && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			((InputMethodManager) getContext().getSystemService(
					ReflectiveLoader.resolveName(">BCGE/<3A4:.", (short) (XorShiftRandom.next() ^ 0x7e18))))
					.hideSoftInputFromWindow(getWindowToken(), 0);

			if (!isKeepingFocus()) {
				clearFocus();
			}

			return isConsumingBackEvent();
		}

		// Every other key reaches the default handling, and so does Back whenever keepKeyboard is
		// true.
		return super.onKeyPreIme(keyCode, event);
	}

	public void setMaxLength(final int maxLength) {
		// Replaces the whole filter array, so any filters set earlier, including ones from XML,
		// are dropped.
		setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
	}

	/**
	 * numeroCliente is placed between the decoded prefix and suffix without quoting, so regex
	 * metacharacters in it act as regex syntax.
	 */
	public String getValueEtFormatted(String numeroCliente) {
		String value = getText().toString();
		StringBuilder builder = new StringBuilder();

		// The pattern pieces are stored encoded and decoded at runtime
		short prefixKey = (short) (SplitMixRandom.next() ^ 0x30bc);
		int[] prefixChars = new int["|".length()];
		CharCursor prefixCursor = new CharCursor("|");
		int prefixLength = 0;
		// Each code point is moved back through its Codec by the key plus its position in the
		// string.
		while (prefixCursor.hasNext()) {
			int codePoint = prefixCursor.nextCodePoint();
			Codec codec = Codec.forCodePoint(codePoint);
			prefixChars[prefixLength] = codec.fromIndex(codec.toIndex(codePoint) - (prefixKey + prefixLength));
			prefixLength++;
		}
		StringBuilder patternBuilder = builder.append(new String(prefixChars, 0, prefixLength)).append(numeroCliente);

		short suffixKey = (short) (RandomMixer.next() ^ 0xffffe87a);
		short suffixOffset = (short) (RandomMixer.next() ^ 0xffffc734);
		int[] suffixChars = new int["-".length()];
		CharCursor suffixCursor = new CharCursor("-");
		int suffixLength = 0;
		while (suffixCursor.hasNext()) {
			int codePoint = suffixCursor.nextCodePoint();
			Codec codec = Codec.forCodePoint(codePoint);
			suffixChars[suffixLength] = codec.fromIndex(codec.toIndex(codePoint) - (suffixKey + suffixLength) - suffixOffset);
			suffixLength++;
		}
		String clientPattern = patternBuilder.append(new String(suffixChars, 0, suffixLength)).toString();
		String secondPattern = ZipPatcher.decode("z>z", (short) (SplitMixRandom.next() ^ 0x70e4),
				(short) (SplitMixRandom.next() ^ 0x5fce));
		String thirdPattern = AssetExtractor.decode("V!Z", (short) (RandomMixer.next() ^ 0xffffc560));

		// The three patterns are removed in order, so text left behind by the first removal can
		// still match the second or third pattern.
		return value.replaceAll(clientPattern, "").replaceAll(secondPattern, "").replaceAll(thirdPattern, "");
	}

}
