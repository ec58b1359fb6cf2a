/*
 * Keeps a slot game's persistent state in one SQLite database: credits, six jackpot values, admin
 * jackpot limits, difficulty, configuration strings, replay state and a log of readings. onCreate
 * builds the tables and seeds each with one row, while leitura gets four placeholder rows, and the
 * getters and setters then read and overwrite those single rows without WHERE clauses. Each call
 * opens the database through getDatabase and returns a default when that fails. GetAdmin,
 * GetLeitura, GetLeituraAtual and GetLastLeitura fill public fields instead of returning values,
 * so callers must call them before reading those fields. ZerarLeituraAtual sets a cut-off stamp
 * that limits which readings count as current.
 */
package com.zalvara.slotsaga;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.format.Time;
import android.util.Log;

public class Database extends SQLiteOpenHelper {

	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on existing databases, and
	 * onUpgrade currently changes nothing.
	 */
	public static final int DB_VERSION = 2;
	public static final String DB_NAME = "system.db";

	Context context;
	/**
	 * Filled by GetLastLeitura, newest first; only the first count entries belong to the latest
	 * call, and later slots keep values from earlier calls.
	 */
	public String[] leitura_data = new String[10];
	/**
	 * Parallel to leitura_data: each entry is the stored integer valor divided by 100, so 1250
	 * becomes 12.5.
	 */
	public Double[] leitura_valor = new Double[10];
	/**
	 * acupor and the fields on the next lines are loaded by GetAdmin; acumefect is cached by
	 * GetAcumefect.
	 */
	public double acupor, acumefect;
	/**
	 * Sum of valor rows computed by GetLeitura or GetLeituraAtual, whichever ran last.
	 */
	public int leitura;
	/**
	 * count holds how many rows the last GetLastLeitura call found, from 0 to 10 because of the
	 * query's LIMIT.
	 */
	public int dificul, count;
	/**
	 * Initial and maximum amounts for the six jackpots, mirrored from admin by GetAdmin in column
	 * order.
	 */
	public int acum1ini, acum1max, acum2ini, acum2max, acum3ini, acum3max,
			acum4ini, acum4max, acum5ini, acum5max, acum6ini, acum6max;

	/**
	 * Shared by ZerarLeituraAtual, setDataControle and SetLeitura, each of which calls setToNow
	 * before formatting, so the stamp reflects the moment of the call.
	 */
	Time time = new Time(Time.getCurrentTimezone());

	public Database(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		this.context = context;
	}

	/**
	 * Returns null instead of throwing when the database cannot be opened, and every method below
	 * checks for that null before touching tables.
	 */
	public SQLiteDatabase getDatabase() {
		SQLiteDatabase db = null;
		try {
			db = getWritableDatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return db;
	}

	/**
	 * Resets the reading log and the valores row to a fresh state while keeping admin and config
	 * settings.
	 */
	public void EreaseLeitura() {

		// Must run first: it reloads acum1ini through acum6ini from admin so the new valores row
		// uses the current initial jackpots.
		GetAdmin();

		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		db.execSQL("DELETE FROM leitura");
		db.execSQL("DELETE FROM valores");
		// Clearing entrada_anterior keeps it consistent with the emptied reading log.
		db.execSQL("UPDATE admin SET entrada_anterior = 0");

		// Restore the jackpots to their configured initial values
		db.execSQL("INSERT INTO valores VALUES(0, " + acum1ini + ", " + acum2ini
				+ ", " + acum3ini + "," + acum4ini + "," + acum5ini + ","
				+ acum6ini + ", 0.0)");

		// Recreates the same four placeholder rows as onCreate for ids 0 to 3, each with
		// data_order 0.
		db.execSQL("INSERT INTO leitura VALUES(0, 0, '**/**/**** **:**:**', 0)");
		db.execSQL("INSERT INTO leitura VALUES(1, 0, '**/**/**** **:**:**', 0)");
		db.execSQL("INSERT INTO leitura VALUES(2, 0, 0, 0)");
		db.execSQL("INSERT INTO leitura VALUES(3, 0, 0, 0)");

	}

	/**
	 * Reads the single valores row and caches the result in acumefect as well as returning it.
	 */
	public Double GetAcumefect() {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return 0d;

		Cursor cursor = db.rawQuery("SELECT acumefect FROM valores", null);
		cursor.moveToFirst();

		acumefect = cursor.getDouble(0);

		cursor.close();

		return acumefect;

	}

	/**
	 * i is a column index in the query, so 0 to 5 select acum1 to acum6; the same numbering is
	 * used by SetAcumulado and SetAdminAcum.
	 */
	public Double GetAcumulado(int i) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return 0d;

		Cursor cursor = db.rawQuery(
				"SELECT acum1, acum2, acum3, acum4, acum5, acum6 FROM valores",
				null);
		cursor.moveToFirst();

		Double acumulador = cursor.getDouble(i);

		cursor.close();

		return acumulador;

	}

	/**
	 * Loads the first fourteen admin columns by position, so their order must match the CREATE
	 * TABLE in onCreate: dificul, acupor, then an ini and max pair for each jackpot.
	 */
	public void GetAdmin() {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		Cursor cursor = db.rawQuery("SELECT * FROM admin", null);
		cursor.moveToFirst();

		dificul = cursor.getInt(0);
		acupor = cursor.getDouble(1);
		acum1ini = cursor.getInt(2);
		acum1max = cursor.getInt(3);
		acum2ini = cursor.getInt(4);
		acum2max = cursor.getInt(5);
		acum3ini = cursor.getInt(6);
		acum3max = cursor.getInt(7);
		acum4ini = cursor.getInt(8);
		acum4max = cursor.getInt(9);
		acum5ini = cursor.getInt(10);
		acum5max = cursor.getInt(11);
		acum6ini = cursor.getInt(12);
		acum6max = cursor.getInt(13);

		cursor.close();
	}

	public int GetCredito() {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return 0;

		Cursor cursor = db.rawQuery("SELECT credito FROM valores", null);
		cursor.moveToFirst();

		int credito = cursor.getInt(0);

		cursor.close();

		return credito;

	}

	public int GetFlag() {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return 0;

		Cursor cursor = db.rawQuery("SELECT flag_erro FROM config", null);
		cursor.moveToFirst();

		int flag = cursor.getInt(0);

		cursor.close();

		return flag;

	}

	/**
	 * field2 of inteiros holds this lock value, and SyncParameters also overwrites it.
	 */
	public int GetDestrava() {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return 0;

		Cursor cursor = db.rawQuery("SELECT field2 FROM inteiros", null);
		cursor.moveToFirst();

		int trava = cursor.getInt(0);

		cursor.close();

		return trava;

	}

	/**
	 * A stored 0 is reported as 40, the same value onCreate seeds into field3.
	 */
	public int GetAposta() {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return 0;

		Cursor cursor = db.rawQuery("SELECT field3 FROM inteiros", null);
		cursor.moveToFirst();

		int aposta = cursor.getInt(0);

		if (aposta == 0)
			aposta = 40;

		cursor.close();

		return aposta;

	}

	/**
	 * A stored 0 is reported as 1; onCreate seeds field4 with 0, so a fresh database answers 1.
	 */
	public int GetEscolha() {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return 0;

		Cursor cursor = db.rawQuery("SELECT field4 FROM inteiros", null);
		cursor.moveToFirst();

		int escolha = cursor.getInt(0);

		if (escolha == 0)
			escolha = 1;

		cursor.close();

		return escolha;

	}

	/**
	 * A stored 0 is reported as 1, as in GetEscolha; onCreate seeds field5 with 0.
	 */
	public int GetCentavos() {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return 0;

		Cursor cursor = db.rawQuery("SELECT field5 FROM inteiros", null);
		cursor.moveToFirst();

		int centavos = cursor.getInt(0);

		if (centavos == 0)
			centavos = 1;

		cursor.close();

		return centavos;

	}

	/**
	 * Returns the running total that SetCaixa adds to and ZeraCaixa clears.
	 */
	public int GetCaixa() {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return 0;

		Cursor cursor = db.rawQuery("SELECT field6 FROM inteiros", null);
		cursor.moveToFirst();

		int caixa = cursor.getInt(0);

		cursor.close();

		return caixa;

	}

	/**
	 * field1 of inteiros is the parameter version that SyncParameters compares and increments.
	 */
	public int GetLastVersion() {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return 0;

		Cursor cursor = db.rawQuery("SELECT field1 FROM inteiros", null);
		cursor.moveToFirst();

		int version = cursor.getInt(0);

		cursor.close();

		return version;

	}

	public int GetBonusToCall() {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return 0;

		Cursor cursor = db.rawQuery("SELECT bonustocall FROM replay", null);
		cursor.moveToFirst();

		int btc = cursor.getInt(0);

		cursor.close();

		return btc;

	}

	public int GetReplayStatus() {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return 0;

		Cursor cursor = db.rawQuery("SELECT status FROM replay", null);
		cursor.moveToFirst();

		int rs = cursor.getInt(0);

		cursor.close();

		return rs;

	}

	public int GetPendrive() {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return 0;

		Cursor cursor = db.rawQuery("SELECT pendrive FROM config", null);
		cursor.moveToFirst();

		int pendrive = cursor.getInt(0);

		cursor.close();

		return pendrive;

	}

	public int GetBloqueado() {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return 0;

		Cursor cursor = db.rawQuery("SELECT bloqueado FROM config", null);
		cursor.moveToFirst();

		int bloqueado = cursor.getInt(0);
		cursor.close();

		return bloqueado;

	}

	public int GetIncrementoDificul() {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return 0;

		Cursor cursor = db.rawQuery(
				"SELECT incremento_dificul FROM admin", null);
		cursor.moveToFirst();

		int incremento_dificul = cursor.getInt(0);
		cursor.close();

		return incremento_dificul;

	}

	public int GetEntradaAnterior() {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return 0;

		Cursor cursor = db.rawQuery(
				"SELECT entrada_anterior FROM admin", null);
		cursor.moveToFirst();

		int entrada_anterior = cursor.getInt(0);
		cursor.close();

		return entrada_anterior;

	}

	public String GetDataControle() {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return null;

		Cursor cursor = db.rawQuery("SELECT data_controle FROM config", null);
		cursor.moveToFirst();

		String data_controle = cursor.getString(0);
		cursor.close();

		return data_controle;

	}

	public String GetExpDate() {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return null;

		Cursor cursor = db.rawQuery("SELECT exp FROM admin", null);
		cursor.moveToFirst();

		String data = cursor.getString(0);
		cursor.close();

		return data;

	}

	/**
	 * Loads up to ten readings for one id, newest first, into leitura_data and leitura_valor and
	 * sets count. The join with the one config row keeps only rows stamped after data_corte; with
	 * the seeded cut-off of -1, the placeholder rows stamped 0 also qualify.
	 */
	public void GetLastLeitura(int id) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		Cursor cursor = db.rawQuery("SELECT data, valor FROM leitura, config"
				+ " WHERE data_order > data_corte"
				+ " AND leitura.id="
				+ id
				+ " ORDER BY data_order DESC LIMIT 10", null);

		count = cursor.getCount();

		cursor.moveToFirst();

		for (int i = 0; i < count; i++) {
			leitura_data[i] = cursor.getString(0);

			// Stored in cents
			leitura_valor[i] = cursor.getInt(1) / 100d;

			cursor.moveToNext();
		}

		cursor.close();
	}

	/**
	 * Sums every valor for the id, ignoring the cut-off, and leaves the total in leitura; with no
	 * rows the total stays 0.
	 */
	public void GetLeitura(int id) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		Cursor cursor = db.rawQuery(
				"SELECT valor FROM leitura WHERE id=" + id, null);

		cursor.moveToFirst();

		leitura = 0;

		for (int i = 0; i < cursor.getCount(); i++) {
			leitura += cursor.getInt(0);

			cursor.moveToNext();
		}

		cursor.close();

	}

	/**
	 * Like GetLeitura but counts only rows whose data_order is later than data_corte, so the total
	 * restarts after ZerarLeituraAtual.
	 */
	public void GetLeituraAtual(int id) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		Cursor cursor = db.rawQuery(
				"SELECT valor FROM leitura, config"
						+ " WHERE data_order > data_corte"
						+ " AND leitura.id=" + id, null);

		cursor.moveToFirst();

		leitura = 0;

		for (int i = 0; i < cursor.getCount(); i++) {
			leitura += cursor.getInt(0);

			cursor.moveToNext();
		}

		cursor.close();

	}

	public String GetPwd() {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return null;

		Cursor cursor = db.rawQuery("SELECT pwd FROM admin", null);
		cursor.moveToFirst();

		String pwd = cursor.getString(0);
		cursor.close();

		return pwd;

	}

	public String GetSerial() {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return null;

		Cursor cursor = db.rawQuery("SELECT serial FROM admin", null);
		cursor.moveToFirst();

		String serial = cursor.getString(0);
		cursor.close();

		return serial;

	}

	public String GetDono() {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return null;

		Cursor cursor = db.rawQuery("SELECT dono FROM config", null);
		cursor.moveToFirst();

		String dono = cursor.getString(0);
		cursor.close();

		return dono;

	}

	public String GetDataCadastro() {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return null;

		Cursor cursor = db.rawQuery("SELECT data_cadastro FROM config", null);
		cursor.moveToFirst();

		String data_cadastro = cursor.getString(0);
		cursor.close();

		return data_cadastro;

	}

	public String GetSSID() {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return null;

		Cursor cursor = db.rawQuery("SELECT ssid FROM config", null);
		cursor.moveToFirst();

		String ssid = cursor.getString(0);
		cursor.close();

		return ssid;

	}

	public String GetMAC() {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return null;

		Cursor cursor = db.rawQuery("SELECT mac FROM config", null);
		cursor.moveToFirst();

		String mac = cursor.getString(0);
		cursor.close();

		return mac;

	}

	public String GetMenu() {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return null;

		Cursor cursor = db.rawQuery("SELECT menu FROM config", null);
		cursor.moveToFirst();

		String menu = cursor.getString(0);
		cursor.close();

		return menu;

	}

	public String GetErro() {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return null;

		Cursor cursor = db.rawQuery("SELECT erro FROM config", null);
		cursor.moveToFirst();

		String erro = cursor.getString(0);
		cursor.close();

		return erro;

	}

	public String GetReplaySlots() {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return null;

		Cursor cursor = db.rawQuery("SELECT slots FROM replay", null);
		cursor.moveToFirst();

		String slots = cursor.getString(0);
		cursor.close();

		return slots;

	}

	/**
	 * The value is written as quoted text; the DOUBLE column's numeric affinity lets SQLite store
	 * it as a real number.
	 */
	public void SetAcumefect(Double valor) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		db.execSQL("UPDATE valores SET acumefect ='" + valor + "'");

	}

	/**
	 * Indexes 0 to 5 map to acum1 to acum6; any other index writes nothing.
	 */
	public void SetAcumulado(int i, Double valor) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		switch (i) {
		case 0:
			db.execSQL("UPDATE valores SET acum1 = " + valor);
			break;
		case 1:
			db.execSQL("UPDATE valores SET acum2 = " + valor);
			break;
		case 2:
			db.execSQL("UPDATE valores SET acum3 = " + valor);
			break;
		case 3:
			db.execSQL("UPDATE valores SET acum4 = " + valor);
			break;
		case 4:
			db.execSQL("UPDATE valores SET acum5 = " + valor);
			break;
		case 5:
			db.execSQL("UPDATE valores SET acum6 = " + valor);
			break;
		}

	}

	/**
	 * The double overload sets acupor and the int overload below sets dificul, so the argument's
	 * static type chooses the column.
	 */
	public void SetAdmin(double valor) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		db.execSQL("UPDATE admin SET acupor = " + valor);

	}

	public void SetAdmin(int valor) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		db.execSQL("UPDATE admin SET dificul = " + valor);

	}

	/**
	 * Stamps the cut-off as a 14-digit year-month-day-hour-minute-second number. data_order uses
	 * the same layout, so comparing them as integers orders readings by time and excludes every
	 * reading taken up to now.
	 */
	public void ZerarLeituraAtual() {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		time.setToNow();

		db.execSQL("UPDATE config SET data_corte = "
				+ time.format("%Y%m%d%H%M%S"));
	}

	/**
	 * Stored as quoted text, unlike data_corte, although it uses the same 14-digit time layout.
	 */
	public void setDataControle() {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		time.setToNow();

		db.execSQL("UPDATE config SET data_controle='"
				+ time.format("%Y%m%d%H%M%S") + "'");
	}

	/**
	 * i picks the jackpot from 0 to 5 as in SetAcumulado; both columns are written in separate
	 * statements, and any other index writes nothing.
	 */
	public void SetAdminAcum(int ini, int max, int i) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		switch (i) {
		case 0:
			db.execSQL("UPDATE admin SET acum1ini = " + ini);
			db.execSQL("UPDATE admin SET acum1max = " + max);
			break;
		case 1:
			db.execSQL("UPDATE admin SET acum2ini = " + ini);
			db.execSQL("UPDATE admin SET acum2max = " + max);
			break;
		case 2:
			db.execSQL("UPDATE admin SET acum3ini = " + ini);
			db.execSQL("UPDATE admin SET acum3max = " + max);
			break;
		case 3:
			db.execSQL("UPDATE admin SET acum4ini = " + ini);
			db.execSQL("UPDATE admin SET acum4max = " + max);
			break;
		case 4:
			db.execSQL("UPDATE admin SET acum5ini = " + ini);
			db.execSQL("UPDATE admin SET acum5max = " + max);
			break;
		case 5:
			db.execSQL("UPDATE admin SET acum6ini = " + ini);
			db.execSQL("UPDATE admin SET acum6max = " + max);
			break;
		}

	}

	/**
	 * Applies an array of at least 17 parameters. parametros[0] is parsed as an integer and throws
	 * NumberFormatException if it is not numeric. Jackpots 1 to 4 read their ini, current and max
	 * values from indexes 3-4-5, 6-7-8, 9-10-11 and 14-15-16, acupor comes from 12, dificul from 1
	 * and the lock from 13.
	 */
	public void SyncParameters(String[] parametros) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		int last = GetLastVersion();

		// The current jackpot values are overwritten only when the incoming version is newer. The
		// stored version then rises by exactly one rather than to parametros[0]: stored 3 with
		// incoming 7 becomes 4, so the same parameters pass this test again on the next call.
		if (Integer.valueOf(parametros[0]) > last) {
			SetLastVersion(last + 1);

			db.execSQL("UPDATE valores SET acum1 = ?, acum2 = ?, acum3 = ?, acum4 = ?",
					new Object[] { parametros[4], parametros[7],
							parametros[10], parametros[15] });
		}

		// Runs on every call, whatever the version, so limits, acupor and difficulty always follow
		// the latest parameters.
		db.execSQL("UPDATE admin SET acum1ini = ?, acum1max = ?, acum2ini = ?,"
				+ " acum2max = ?, acum3ini = ?, acum3max = ?, acum4ini = ?,"
				+ " acum4max = ?, acupor = ?, dificul = ?",
				new Object[] { parametros[3], parametros[5], parametros[6],
						parametros[8], parametros[9], parametros[11],
						parametros[14], parametros[16], parametros[12],
						parametros[1] });

		db.execSQL("UPDATE inteiros SET field2 = ?",
				new Object[] { parametros[13] });

	}

	public void SetCredito(int credito) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		db.execSQL("UPDATE valores SET credito = " + credito);

	}

	public void SetDestrava(int trava) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		db.execSQL("UPDATE inteiros SET field2 = " + trava);

		Log.i("Jackpot", "Trava no BD");
	}

	public void SetAposta(int aposta) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		db.execSQL("UPDATE inteiros SET field3 = " + aposta);

	}

	public void SetEscolha(int escolha) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		db.execSQL("UPDATE inteiros SET field4 = " + escolha);

	}

	public void SetCentavos(int centavos) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		db.execSQL("UPDATE inteiros SET field5 = " + centavos);

	}

	public void SetCaixa(int caixa) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		// Adds to the stored total rather than replacing it: a total of 300 followed by
		// SetCaixa(50) leaves 350.
		db.execSQL("UPDATE inteiros SET field6 = field6 + " + caixa);

	}

	public void ZeraCaixa() {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		db.execSQL("UPDATE inteiros SET field6 = 0");

	}

	public void SetFlag(int flag) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		db.execSQL("UPDATE config SET flag_erro = " + flag);

	}

	public void SetLastVersion(int version) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		db.execSQL("UPDATE inteiros SET field1 = " + version);

	}

	public void SetBonusToCall(int btc) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		db.execSQL("UPDATE replay SET bonustocall = " + btc);

	}

	public void SetReplayStatus(int rs) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		db.execSQL("UPDATE replay SET status = " + rs);

	}

	public void SetPendrive(int pendrive) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		db.execSQL("UPDATE config SET pendrive = " + pendrive);

	}

	public void SetBloqueado(int bloqueado) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		db.execSQL("UPDATE config SET bloqueado = " + bloqueado);

	}

	public void SetIncrentoDificul(int inc) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		db.execSQL("UPDATE admin SET incremento_dificul = " + inc);

	}

	public void SetEntradaAnterior(int inc) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		db.execSQL("UPDATE admin SET entrada_anterior = " + inc);

	}

	/**
	 * Appends one reading rather than updating a row. Any exception is printed and swallowed, so a
	 * failed insert leaves the log unchanged without telling the caller.
	 */
	public void SetLeitura(int id, int valor) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		try {
			time.setToNow();

			// The first format call turns a pattern that includes the SQL separators and quotes
			// into the readable stamp, with %k giving a space-padded hour. The second adds the
			// 14-digit sortable stamp as data_order, which the cut-off filters compare.
			db.execSQL("INSERT INTO leitura VALUES(" + id + ", " + valor
					+ time.format(", '%d/%m/%Y %k:%M:%S', ")
					+ time.format("%Y%m%d%H%M%S") + ")");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void SetSerial(String serial) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		// Bound as a parameter; String.valueOf turns a null argument into the text "null", and the
		// other string setters below do the same.
		db.execSQL("UPDATE admin SET serial = ?",
				new Object[] { String.valueOf(serial) });

	}

	public void SetDono(String dono) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		db.execSQL("UPDATE config SET dono = ?",
				new Object[] { String.valueOf(dono) });

	}

	public void SetDataCadastro(String date) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		db.execSQL("UPDATE config SET data_cadastro = ?",
				new Object[] { String.valueOf(date) });

	}

	public void SetMenu(String menu) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		db.execSQL("UPDATE config SET menu = ?",
				new Object[] { String.valueOf(menu) });

	}

	public void SetSSID(String ssid) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		db.execSQL("UPDATE config SET ssid = ?",
				new Object[] { String.valueOf(ssid) });

	}

	public void SetMAC(String mac) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		db.execSQL("UPDATE config SET mac = ?",
				new Object[] { String.valueOf(mac) });

	}

	public void SetErro(String erro) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		db.execSQL("UPDATE config SET erro = ?",
				new Object[] { String.valueOf(erro) });

	}

	public void SetReplaySlots(String slots) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		db.execSQL("UPDATE replay SET slots = ?",
				new Object[] { String.valueOf(slots) });

	}

	public void WriteExpDate(String exp) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		db.execSQL("UPDATE admin SET exp = ?",
				new Object[] { String.valueOf(exp) });

	}

	public void WriteNewPasswd(String pwd) {
		SQLiteDatabase db = getDatabase();

		if (db == null)
			return;

		db.execSQL("UPDATE admin SET pwd = ?",
				new Object[] { String.valueOf(pwd) });

	}

	/**
	 * Runs only when the database file does not exist yet, creating every table and inserting its
	 * starting row, so the single-row getters have a row to read.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

		db.execSQL("CREATE TABLE strings(field1 STRING,"
				+ "field2 STRING," + "field3 STRING," + "field4 STRING,"
				+ "field5 STRING," + "field6 STRING," + "field7 STRING)");

		db.execSQL("INSERT INTO strings VALUES('default', 'default', "
				+ "'default', 'default', 'default','default','default')");

		db.execSQL("CREATE TABLE inteiros(field1 INTEGER,"
				+ "field2 INTEGER," + "field3 INTEGER," + "field4 INTEGER,"
				+ "field5 INTEGER," + "field6 INTEGER," + "field7 INTEGER)");

		// The third value, 40, matches the default bet that GetAposta reports for 0.
		db.execSQL("INSERT INTO inteiros VALUES(0, 0, 40, 0, 0, 0, 0)");

		db.execSQL("CREATE TABLE valores(credito INTEGER,"
				+ "acum1 DOUBLE," + "acum2 DOUBLE," + "acum3 DOUBLE,"
				+ "acum4 DOUBLE," + "acum5 DOUBLE," + "acum6 DOUBLE,"
				+ "acumefect DOUBLE)");

		// Starting credit is 0, and each jackpot starts at the same value as its ini column in the
		// admin seed below.
		db.execSQL("INSERT INTO valores VALUES(0, 500.0000, 1000.0000, 1500.0000, 200.0000,200.0000,1000.0000, 0.0)");

		db.execSQL("CREATE TABLE leitura(id INTEGER,"
				+ "valor INTEGER," + "data VARCHAR(25)," + "data_order INTEGER)");

		db.execSQL("CREATE TABLE config (dono STRING, erro STRING, flag_erro INTEGER, menu STRING,"
				+ " ssid STRING, data_corte INTEGER, data_cadastro STRING,"
				+ " data_controle STRING,bloqueado INTEGER,pendrive INTEGER, mac STRING)");

		// data_corte starts at -1, so every reading, including the placeholders stamped 0, counts
		// as current until ZerarLeituraAtual runs.
		db.execSQL("INSERT INTO config VALUES('default','',1,'01_','default',-1,'XPTO',0,0,1,'default')");

		db.execSQL("INSERT INTO leitura VALUES(0, 0, '**/**/**** **:**:**', 0)");
		db.execSQL("INSERT INTO leitura VALUES(1, 0, '**/**/**** **:**:**', 0)");
		db.execSQL("INSERT INTO leitura VALUES(2, 0, 0, 0)");
		db.execSQL("INSERT INTO leitura VALUES(3, 0, 0, 0)");

		// The column order here fixes the positions that GetAdmin reads with SELECT *.
		db.execSQL("CREATE TABLE admin(dificul INTEGER,"
				+ "acupor DOUBLE," + "acum1ini INTEGER," + "acum1max INTEGER,"
				+ "acum2ini INTEGER," + "acum2max INTEGER,"
				+ "acum3ini INTEGER," + "acum3max INTEGER,"
				+ "acum4ini INTEGER," + "acum4max INTEGER,"
				+ "acum5ini INTEGER," + "acum5max INTEGER,"
				+ "acum6ini INTEGER," + "acum6max INTEGER,serial STRING,pwd STRING,"
				+ "exp INTEGER,incremento_dificul INTEGER, entrada_anterior INTEGER)");

		db.execSQL("INSERT INTO admin VALUES(60, 3.0, 500, 700, 1000, 1500,"
				+ " 1500, 2000, 200, 400,200, 400,1000, 2000, 'null', '13251aad66f09546d33aaac8222adbc0', 000000, 0, 0)");

		db.execSQL("CREATE TABLE replay(status INTEGER,slots STRING, bonustocall INTEGER)");

		db.execSQL("INSERT INTO replay VALUES(0,'default',0)");

	}

	/**
	 * Empty, so moving to a new DB_VERSION keeps the existing tables and data as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
