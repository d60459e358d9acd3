// Stand-in for indexablerv's IndexableEntity (me.yokeyword.indexablerv): an item listed under an index letter.
package me.yokeyword.indexablerv;

public interface IndexableEntity {

    /** The text the item is indexed by (for example a city name). */
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    /** Receives the pinyin of getFieldIndexBy(), lower case, without spaces. */
    void setFieldPinyinIndexBy(String pinyin);
}
