// Stand-in for the indexable list library's entity interface. IndexableLayout groups entities by the
// first letter of getFieldIndexBy(); it does no pinyin conversion, so it never calls the two setters
// (they are declared because entities implement them).
package me.yokeyword.indexablerv;

public interface IndexableEntity {

    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
