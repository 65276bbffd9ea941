/*
 * Extends AuthorInfoModel with spell text and a one-letter index derived from it.
 */
package com.gz.bird.model;

import app.util.AndroidUtil;

public class LibAuthorModel extends AuthorInfoModel {

	public String spell;//简拼
	public String firstSpell;//首字母

	public String getSpell() {
		return spell;
	}

	public void setSpell(String spell) {
		this.spell = spell;
		// setSpell also fills firstSpell: "zs" gives "Z", and when
		// AndroidUtil.isEmptyString(spell) is true it gives "☆".
		if(AndroidUtil.isEmptyString(spell)){
			this.firstSpell = "☆";
		}else{
			this.firstSpell = spell.substring(0, 1).toUpperCase();
		}
	}
	
}
