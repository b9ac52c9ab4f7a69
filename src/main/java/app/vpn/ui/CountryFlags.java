/*
 * Holds static lookup data: a map from two-letter country codes to flag image resource ids, and
 * two fixed character lists. Nothing here computes; callers read the public collections directly.
 */
package app.vpn.ui;

import com.selnoria.fastestspeed.R;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;

public final class CountryFlags {
    public static final ArrayList<Character> decodeAlphabet;
    public static final CountryFlags instance = new CountryFlags();
    /**
     * Keys are upper-case codes; a code not listed, or one in another case, makes get return null,
     * so callers need a fallback image.
     */
    public static final HashMap<String, Integer> countryFlags = MapsKt.hashMapOf(
            new Pair<String, Integer>("US", R.mipmap.us),
            new Pair<String, Integer>("AU", R.mipmap.au),
            new Pair<String, Integer>("BE", R.mipmap.be),
            new Pair<String, Integer>("BR", R.mipmap.br),
            new Pair<String, Integer>("CA", R.mipmap.ca),
            new Pair<String, Integer>("FR", R.mipmap.fr),
            new Pair<String, Integer>("DE", R.mipmap.de),
            new Pair<String, Integer>("HK", R.mipmap.hk),
            new Pair<String, Integer>("IN", R.mipmap.india),
            new Pair<String, Integer>("IL", R.mipmap.il),
            new Pair<String, Integer>("IT", R.mipmap.it),
            new Pair<String, Integer>("JP", R.mipmap.jp),
            new Pair<String, Integer>("KR", R.mipmap.kr),
            new Pair<String, Integer>("IE", R.mipmap.ie),
            new Pair<String, Integer>("NL", R.mipmap.nl),
            new Pair<String, Integer>("NZ", R.mipmap.nz),
            new Pair<String, Integer>("NO", R.mipmap.no),
            new Pair<String, Integer>("RU", R.mipmap.ru),
            new Pair<String, Integer>("SG", R.mipmap.sg),
            new Pair<String, Integer>("SE", R.mipmap.se),
            new Pair<String, Integer>("CH", R.mipmap.ch),
            new Pair<String, Integer>("TW", R.mipmap.taiwan),
            new Pair<String, Integer>("TR", R.mipmap.tr),
            new Pair<String, Integer>("GB", R.mipmap.gb)
    );
    /**
     * arrayListOf returns a mutable ArrayList, so although the reference is final, any caller can
     * change these contents for the whole process.
     */
    public static final ArrayList<Character> encodeAlphabet = CollectionsKt.arrayListOf(new Character[]{
            'A','x','d','h','j','O','2','V','3','+','Z','v','1','l','f','G','q','8','e','J','X','9','T','t','o','Q','/','W','r','D','u','=','a','g','C','6','b','c','y','F','w','0','I','z','S','5','4','M','N','s','K','R','p','7','U','P','n','Y','k','L','H','m','E','B','i'
    });

    static {
        // Static initialisers run in textual order, so decodeAlphabet is set only after
        // countryFlags, instance and encodeAlphabet; code run while creating those earlier fields
        // would still see it null. It is mutable in the same way as encodeAlphabet.
        Character[] array = {'6', '?', 'j', '9', 'n', 'l', 'H', 'I', 'w', 'z', 'W', '7', 'L', '[', 'U', 'C', '4', '}', '~', 'S', 'e', 'V', 'F', 'a', 'Z', 'A', '/', 'B', '8', 'v', '!', 'X', 'Y', 'q', 'b', 's', 'y', 'Q', 'E', ':', '.', '|', 'u', 'J', '*', 'R', 't', 'i', '<', '3', '@', 'G', 'o', 'P', '{', 'K', 'c', ')', 'N', 'd', '>', '-', 'g', 'x', '1', 'r', 'p', '+', '2', 'f', 'O', '=', ';', ',', 'm', '0', '5', 'D', 'h', 'M', 'T', 'k'};
        decodeAlphabet = CollectionsKt.arrayListOf(array);
    }
}
