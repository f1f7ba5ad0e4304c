/*
 * Sorts SortModel items by their sort letter strings. "@" goes before every other letter, "#" goes
 * after every other letter, and all other letters use plain String order.
 */
package cn.zalnovan.serviceuser.slidebar;

import cn.zalnovan.serviceuser.slidebar.sortlist.SortModel;

import java.util.Comparator;

/**
 * Orders by sort letter, with "@" first and "#" last.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        // Example: "@" against "#" returns -1, and "#" against "@" returns 1. "A" against "B"
        // falls through to compareTo and gives a negative value. Equal letters return 0 before any
        // special case is checked.
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("@")
                || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#")
                || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }

    }

}
