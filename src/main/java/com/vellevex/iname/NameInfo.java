/*
 * Holds one name record read from the database, parsing the id from text and returning the full
 * info with three blank lines appended.
 */
package com.vellevex.iname;

public class NameInfo{
	private int id;
	private String name;
	private String shortInfo;
	private String fullInfo;
	
	public NameInfo(String id_, String name_, String shortInfo_, String fullInfo_) {
		// A non-numeric id throws NumberFormatException, which NamesRepo.init does not catch, so
		// one bad row stops loading.
		this.id = Integer.parseInt(id_);
		this.name = name_;
		this.shortInfo = shortInfo_;
		this.fullInfo = fullInfo_;
	}
	
	public int getId() {
		return id;
	}
	
    public String getName() {
    	return name;
    }
    
    public String getShortInfo(){
    	return shortInfo;
    }

    public String getFullInfo(){
    	// Appended on every call, so a NameInfo built from another's getFullInfo result keeps
    	// these newlines in its stored text.
    	return fullInfo + "\n\n\n";
    }
}
