/*
 * Holds an ID together with an English and a Chinese string.
 */
package garbetro.img_foyu;

public class LangInfo {
	public int ID;
	public String English;
	public String Chinese;
	
	public LangInfo(int ID_,String English_,String Chinese_){
		ID=ID_;
		English=English_;
		Chinese=Chinese_;
	}

}
