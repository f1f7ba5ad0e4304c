package cn.zalnovan.serviceuser.slidebar.sortlist;

/**
 * An entry of a letter-indexed list; sortLetters is its index letter ("@" first, "#" last).
 */
public class SortModel {

    private String sortLetters;

    public String getSortLetters() {
        return sortLetters;
    }
}
