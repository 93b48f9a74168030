/*
 * Converts Latin keystrokes in an EditText into Gujarati script as they are typed. onTextChanged
 * takes the one character just inserted and joins it with keys buffered from earlier strokes. It
 * then looks the result up as a combination, as a vowel sign or, through changeString, as a single
 * key. replaceString writes the converted text back and records where the cursor ends. The next
 * keystroke continues the buffered syllable only if it lands exactly there. The four tables are
 * static and MapCharacter rebuilds them in each constructor, so all instances share the set filled
 * last.
 */
package com.jaldafen.sarthdict.helper;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import java.util.HashMap;

public class GujaratiEditBoxSupport implements TextWatcher {
    private static HashMap<String, String> singleChar;
    private static HashMap<String, String> delimtrChar;
    private static HashMap<String, String> doubleChar;
    private static HashMap<String, String> matraChar;
    /**
     * Keys of the syllable being built; changeString resets it to the last consonant key, and the
     * combination branch appends to it so a three-key entry such as chh can match.
     */
    private StringBuilder singleSB = new StringBuilder();
    private StringBuilder doubleSB = new StringBuilder();
    /**
     * The last vowel key written as a sign, so a following vowel key can form a two-key sign such
     * as ai.
     */
    private StringBuilder matraSB = new StringBuilder();
    EditText et;
    private String modifiedString = "";
    /**
     * Cursor offset just after the last inserted Gujarati text; the next insert position is
     * compared with it to decide whether the buffered keys still apply.
     */
    private int selectionLength = 0;
    private boolean replacing = false;
    private static final String TAG = "GujaratiEditBoxSupport";

    public GujaratiEditBoxSupport(EditText et) {
        singleChar = new HashMap<String, String>();
        delimtrChar = new HashMap<String, String>();
        doubleChar = new HashMap<String, String>();
        matraChar = new HashMap<String, String>();
        MapCharacter();
        this.et = et;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    /**
     * Treats the change as one key inserted at start: the text before it (previous) and after it
     * (newString) is kept, and only the key, or the key plus the Gujarati letter it merges with,
     * is replaced.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String Eng = s.toString();

        // Our own setText fires this watcher again; returning here stops endless re-conversion and
        // keeps the pending keys. An echo that empties the box still drops them below.
        if (replacing && count > 0) {
            return;
        }
        // Deleting one character discards every buffer, so no combination spans the deletion.
        if (before == 1 && count == 0) {
            // user is deleting not inserting...
            singleSB.delete(0, singleSB.length());
            doubleSB.delete(0, doubleSB.length());
            matraSB.delete(0, matraSB.length());
            return;
        }

        // Any other one-character shrink is ignored, and so is a box holding only whitespace, so a
        // space typed into an empty box is left as it is.
        if ((before - count == 1) || Eng.trim().length() <= 0) {
            return; // nothing to convert
        }

        Log.d(TAG, "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        Log.d(TAG, "start=" + start + " before=" + before + " count=" + count);
        // Pending keys belong to the place where the last conversion ended; a key typed elsewhere
        // starts a fresh syllable.
        if (start != selectionLength) {
            singleSB.delete(0, singleSB.length());
            doubleSB.delete(0, doubleSB.length());
            matraSB.delete(0, matraSB.length());
        }
        String previous = "";
        String newString = "";
        try {
            // If the text is shorter than start + 1 a substring throws, the catch swallows it, and
            // previous or newString keeps its empty value.
            previous = Eng.substring(0, start);
            newString = Eng.substring(start + 1, Eng.length()); // in case we
            // have
            // processed the
            // character new
            // string should
            // not contain
            // the current
            // processing
            // character
        } catch (Exception E) {

        }

        try {

            String current = Eng.substring(start, start + 1); // current
            // character
            // currently
            // entered in
            // English

            String doubleValue = null;
            String matraValue = null;
            String GujChar = null;
            if (start >= 1) {
                String doubleKey = singleSB.toString() + current; // intermediate
                // string added
                // with current
                // character
                String matraKey = matraSB.toString() + current; // intermediate
                // string for
                // matra
                doubleValue = doubleChar.get(doubleKey);
                matraValue = matraChar.get(matraKey);

                // Combination case, e.g. k then h: singleSB holds k, doubleKey kh maps to ખ, the ક
                // written for k is the one character dropped from previous, and the box shows ખ
                // instead of કh.
                if (doubleValue != null) {
                    doubleSB.delete(0, doubleSB.length());
                    doubleSB.append(singleSB.toString()).append(current);
                    GujChar = doubleChar.get(doubleKey);
                    String str = doubleSB.toString();
                    String lastString = previous.substring(0, previous.length() - 1);
                    replaceString(lastString, str, GujChar, newString);
                    // singleSB keeps growing here (ch, then chh) so a longer combination can still
                    // match on the next key.
                    singleSB.append(current);
                } else if (matraValue != null) {
                    matraSB.delete(0, matraSB.length());
                    matraSB.append(current);
                    GujChar = this.changeString(matraKey);
                    try {
                        // matraKey.length() - 1 is the number of signs already written for earlier
                        // keys of this sign: 0 for a single key, 1 for ai.
                        String lastString = previous.substring(0, previous.length() - (matraKey.length() - 1));
                        replaceString(lastString, matraKey, GujChar, newString);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    GujChar = this.changeString(current);
                    if (GujChar != null) {
                        // A key that maps to itself, as most punctuation does, leaves the box
                        // untouched and selectionLength unmoved, so the next key is treated as a
                        // fresh start.
                        if (current.equals(GujChar)) {
                            // no change in the string no need to alter...
                            return;
                        }
                        replaceString(previous, current, GujChar, newString);

                    } else {
                        // No mapping for the key: it stays as typed and is kept out of later
                        // combinations.
                        singleSB.delete(0, singleSB.length());

                    }
                }
            } else {
                GujChar = this.changeString(current);
                if (GujChar != null) {
                    if (current.equals(GujChar)) {
                        // no change in the string no need to alter...
                        return;
                    }
                    replaceString(previous, current, GujChar, newString);
                } else {
                    singleSB.delete(0, singleSB.length());
                }
            }

        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    /**
     * Writes previous + newStr + newString into the field and puts the cursor right after the
     * inserted Gujarati text. setText fires this watcher again, which then converts nothing.
     */
    public void replaceString(String previous, String oldStr, String newStr, String newString) {
        modifiedString = previous + newStr + newString;
        // Set before setText so the next keystroke is checked against the new cursor position;
        // e.g. previous ક plus ા gives 2.
        selectionLength = previous.length() + newStr.length();
        Log.d(TAG, "Conversion is: " + modifiedString);
        // Raised around setText so the echoed onTextChanged returns at once; it is lowered again
        // even if setText throws, because that exception is caught here.
        replacing = true;
        try {
            et.setText(modifiedString);
            et.setSelection(previous.length() + newStr.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
        replacing = false;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Converts one key, or a two-key vowel sign, and updates the buffers. A delimiter ends the
     * syllable. A vowel key becomes a dependent sign when singleSB already held a key and an
     * independent vowel otherwise. Any other key restarts the syllable. Returns null when the
     * tables have no entry.
     */
    public String changeString(String key) {
        if ((delimtrChar.get(key) != null) && !delimtrChar.get(key).equals("")) {
            singleSB.delete(0, singleSB.length());
            doubleSB.delete(0, doubleSB.length());
            matraSB.delete(0, matraSB.length());
            return delimtrChar.get(key);
        } else {
            singleSB.append(key);
            if (matraChar.get(key) != null) {
                // Two or more buffered keys mean a key came before this one: k then a gives ka and
                // the sign ા, while a lone a gives અ.
                if (singleSB.length() >= 2) {
                    singleSB.delete(0, singleSB.length());
                    doubleSB.delete(0, doubleSB.length());
                    return (matraChar.get(key));
                } else {
                    matraSB.delete(0, matraSB.length());
                    return (singleChar.get(key));
                }
            } else {
                // A non-vowel key restarts singleSB with just itself and clears matraSB, so the
                // next vowel key is looked up on its own.
                singleSB.delete(0, singleSB.length());
                singleSB.append(key);
                matraSB.delete(0, matraSB.length());
                return (singleChar.get(key));
            }
        }

    }

    public void MapCharacter() {

        // Single keys: lower- and upper-case letters and digits map to independent Gujarati
        // letters, vowels, signs and numerals.
        singleChar.put("a", "અ");
        singleChar.put("b", "બ");
        singleChar.put("c", "ચ");
        singleChar.put("d", "દ");
        singleChar.put("e", "એ");
        singleChar.put("f", "ફ");
        singleChar.put("g", "ગ");
        singleChar.put("h", "હ");
        singleChar.put("i", "ઇ");
        singleChar.put("j", "જ");
        singleChar.put("k", "ક");
        singleChar.put("l", "લ");
        singleChar.put("m", "મ");
        singleChar.put("n", "ન");
        singleChar.put("o", "ઓ");
        singleChar.put("p", "પ");
        singleChar.put("q", "");
        singleChar.put("r", "ર");
        singleChar.put("s", "સ");
        singleChar.put("t", "ત");
        singleChar.put("u", "ઉ");
        singleChar.put("v", "વ");
        singleChar.put("w", "વ");
        singleChar.put("x", "ક્ષ");
        singleChar.put("y", "ય");
        singleChar.put("z", "ઝ");

        singleChar.put("A", "આ");
        singleChar.put("B", "બ");
        singleChar.put("C", "ચ");
        singleChar.put("D", "ડ");
        singleChar.put("E", "ઍ");
        singleChar.put("F", "ફ");
        singleChar.put("G", "ગ");
        singleChar.put("H", "ઃ");
        // A second put on the same key replaces the first, so "I" and "O" keep only their last
        // value here.
        singleChar.put("I", "ઈ");
        singleChar.put("I", "ઇ");
        singleChar.put("J", "જ");
        singleChar.put("K", "ક");
        singleChar.put("L", "ળ");
        singleChar.put("M", "ં");
        singleChar.put("N", "ણ");
        singleChar.put("O", "ઑ");
        singleChar.put("O", "ઓ");
        singleChar.put("P", "પ");
        singleChar.put("Q", "");
        singleChar.put("R", "ર");
        singleChar.put("S", "શ");
        singleChar.put("T", "ટ");
        singleChar.put("U", "ઊ");
        singleChar.put("V", "વ");
        singleChar.put("W", "વ");
        singleChar.put("X", "ક્ષ");
        singleChar.put("Y", "ય");
        singleChar.put("Z", "ઝ");

        singleChar.put("0", "૦");
        singleChar.put("1", "૧");
        singleChar.put("2", "૨");
        singleChar.put("3", "૩");
        singleChar.put("4", "૪");
        singleChar.put("5", "૫");
        singleChar.put("6", "૬");
        singleChar.put("7", "૭");
        singleChar.put("8", "૮");
        singleChar.put("9", "૯");

        // Any key here ends the current syllable in changeString; most map to themselves and are
        // left as typed, while ^, &, | and : become Gujarati signs.
        delimtrChar.put(" ", " ");
        delimtrChar.put("!", "!");
        delimtrChar.put("@", "@");
        delimtrChar.put("#", "#");
        delimtrChar.put("$", "$");
        delimtrChar.put("%", "%");
        delimtrChar.put("^", "્");
        delimtrChar.put("&", "ઽ");
        delimtrChar.put("(", "(");
        delimtrChar.put(")", ")");
        delimtrChar.put("~", "~");
        delimtrChar.put("`", "`");
        delimtrChar.put("_", "_");
        delimtrChar.put("=", "=");
        delimtrChar.put("{", "{");
        delimtrChar.put("}", "}");

        delimtrChar.put("|", "।");
        delimtrChar.put(":", "ઃ");
        delimtrChar.put("\"", "\"");
        delimtrChar.put("<", "<");
        delimtrChar.put(">", ">");
        delimtrChar.put("?", "?");
        delimtrChar.put("+", "+");
        delimtrChar.put("-", "-");
        delimtrChar.put("[", "[");
        delimtrChar.put("]", "]");
        delimtrChar.put("\\", "\\");
        delimtrChar.put(";", ";");
        delimtrChar.put("'", "'");
        delimtrChar.put(",", ",");
        delimtrChar.put(".", ".");
        delimtrChar.put("/", "/");

        // Looked up with the buffered keys plus the new key; the value replaces the single
        // Gujarati character written for the previous key.
        doubleChar.put("aa", "આ");
        doubleChar.put("ai", "ઐ");
        doubleChar.put("ao", "ઓ");
        doubleChar.put("aO", "ઑ");
        doubleChar.put("au", "ઔ");
        doubleChar.put("ou", "ઔ");
        doubleChar.put("ee", "ઈ");
        doubleChar.put("oo", "ઊ");
        doubleChar.put("uu", "ઉ");
        doubleChar.put("NG", "ઙ");
        doubleChar.put("OM", "ૐ");
        doubleChar.put("+~", "卐");
        doubleChar.put("Rs", "₹");
        doubleChar.put("RU", "ઋ");
        doubleChar.put("||", "॥");
        doubleChar.put("NY", "ઞ");
        doubleChar.put("sh", "શ");
        doubleChar.put("Gy", "જ્ઞ");
        doubleChar.put("kh","ખ");
        doubleChar.put("gh","ઘ");
        doubleChar.put("Ch","છ");
        doubleChar.put("chh","છ");
        doubleChar.put("ch","ચ");
        doubleChar.put("jh","ઝ");
        doubleChar.put("Th","ઠ");
        doubleChar.put("Dh","ઢ");
        doubleChar.put("th","થ");
        doubleChar.put("dh","ધ");
        doubleChar.put("ph","ફ");
        doubleChar.put("bh","ભ");
        doubleChar.put("sh","શ");
        doubleChar.put("Sh","ષ");
        doubleChar.put("ru","ૃ");
        doubleChar.put("ksh","ક્ષ");


        // Dependent vowel signs, used instead of the independent vowel when a key is already
        // buffered; two-key entries such as ai replace the sign written for their first key.
        matraChar.put("a", "ા");
        matraChar.put("A", "ા");
        matraChar.put("i", "િ");
        matraChar.put("I", "ી");
        matraChar.put("u", "ુ");
        matraChar.put("U", "ૂ");
        matraChar.put("e", "ે");
        matraChar.put("E", "ૅ");
        matraChar.put("o", "ો");
        matraChar.put("O", "ૉ");
        matraChar.put("ai", "ૈ");
        matraChar.put("au", "ૌ");
        matraChar.put("aa", "ા");
        matraChar.put("oo", "ૂ");
        matraChar.put("ee", "ી");
        matraChar.put("*", "઼");
        matraChar.put("M", "ં");
        matraChar.put("M~", "ઁ");
        matraChar.put("RU","ૄ");
        matraChar.put("Ru","ૃ");
        matraChar.put("Ru","ૃ");
        matraChar.put("ru","ૃ");
        matraChar.put("R","્ર");

    }
}
