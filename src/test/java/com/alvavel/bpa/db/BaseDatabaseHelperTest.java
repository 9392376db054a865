/*
 * Robolectric test that writes a mail, two attachments and a skin through BaseDatabaseHelper's
 * DAOs and reads them back. It then calls onUpgrade from version 1 to 2 and checks that the tables
 * are empty but still take new rows.
 */
package com.alvavel.bpa.db;

import static org.junit.Assert.assertEquals;

import com.alvavel.oaclient.bean.Attach;
import com.alvavel.oaclient.bean.MailDb;
import com.alvavel.oaclient.bean.SkinDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseDatabaseHelperTest {

	@Test
	public void tablesStoreRowsAndUpgradeRecreatesThem() throws Exception {
		BaseDatabaseHelper helper = new BaseDatabaseHelper(RuntimeEnvironment.getApplication());
		MailDb mail = new MailDb();
		mail.setId(7L);
		mail.setTitle("周报");
		helper.getMailDataDao().create(mail);
		Attach first = new Attach();
		first.setMailId(7L);
		first.setName("a.txt");
		Attach second = new Attach();
		second.setMailId(7L);
		second.setName("b.pdf");
		// The attachments go in through two different DAO getters, yet both count under mailId 7
		// below, so both DAOs use the same attachment table.
		helper.getMailAttachRuntimeDao().create(first);
		helper.getMailAttachDao().create(second);
		SkinDb skin = new SkinDb();
		skin.setName("blue");
		skin.setPath("/skins/blue");
		// Written with the runtime DAO and read back with the plain one, keyed by the skin's name.
		helper.getSkinRuntimeDao().create(skin);

		assertEquals("周报", helper.getMailDataDao().queryForId(7L).getTitle());
		assertEquals(2, helper.getMailAttachDao().queryForEq("mailId", 7L).size());
		assertEquals("/skins/blue", helper.getSkinDao().queryForId("blue").getPath());

		// onUpgrade is called directly with old version 1 and new version 2; the zero counts after
		// it show that the rows were dropped.
		helper.onUpgrade(helper.getWritableDatabase(), helper.getConnectionSource(), 1, 2);
		assertEquals(0, helper.getMailDataDao().countOf());
		assertEquals(0, helper.getMailAttachRuntimeDao().countOf());
		assertEquals(0, helper.getSkinRuntimeDao().countOf());
		// Creating the same mail again shows the table exists after the upgrade, not only that it
		// was emptied.
		helper.getMailDataDao().create(mail);
		assertEquals(1, helper.getMailDataDao().countOf());
		// Closes the helper's connection so the next test starts from a fresh database helper.
		helper.close();
	}
}
