-- Minimal seed of the stand-in server, loaded after schema.sql (stubs/run-server.sh then moves every bigserial past the ids given here).
-- Login (New_Login_Page): mobile number 9876543210, password admin123 (typed in any case: the screen lower-cases it).
-- Factory sid 1 with ip1 'localhost'; the admin is usrid 1, sfadminid 1, level -1; season 1 is current; payment is due (paystat '0').
SET search_path = trueguide;

-- login: the 709 join of New_Login_Page (tsfadmintbl, tusertbl, tsugarfactorytbl), then interval, 20, 22, 199, 200, 201
INSERT INTO tsugarfactorytbl (sid, factoryname, ip1) VALUES (1, 'TG Sugar Factory', 'localhost');
INSERT INTO tusertbl (usrid, usrname, mobno, password, phint, status, level, advid, pan, adhar, voterid, contactno,
  countryid, stateid, distid, talukid, cityid)
  VALUES (1, 'Admin', '9876543210', 'admin123', 'admin123', 1, 0, 0, 'ABCDE1234F', '123412341234', 'KA0000001', '9876543210', 1, 1, 1, 1, 1);
INSERT INTO tsfadmintbl (sfadminid, sid, status, usrid, level, advid, token) VALUES (1, 1, 1, 1, -1, 0, '0');
INSERT INTO "interval" (sid, "interval") VALUES (1, 30);
INSERT INTO datacollectortbl (did, sid) VALUES (1, 1);
INSERT INTO taccesstbl (accessid, userid, accessname, status, unikey) VALUES (1, 1, 'admin', 1, 'ADMIN');
INSERT INTO tseasontbl (seasonid, sid, status, seasonname, fromdate, todate) VALUES (1, 1, 1, '2024-25', '2024-10-01', '2025-09-30');

-- version and payment entry of the module: payment due
INSERT INTO tmoduletbl (module, role, version, action, link, asyncids, paystat, paydate, dissallowedtypes)
  VALUES ('sugarfactory', 'data', '1.0.0.0', 'none', '', '', '0', '', '');

-- places: one of each level, the village with its codes (60) and division/subdivision (getcontact, DIVSIONS)
INSERT INTO pcountrytbl (countryid, countryname, isapproved) VALUES (1, 'India', 1);
INSERT INTO pstatetbl (stateid, statename, countryid, isapproved, code) VALUES (1, 'Karnataka', 1, 1, 'KA');
INSERT INTO pdisttbl (distid, distname, stateid, countryid, isapproved, code) VALUES (1, 'Belagavi', 1, 1, 1, 'BGM');
INSERT INTO ptaluktbl (talukid, talukname, distid, stateid, countryid, isapproved, code) VALUES (1, 'Gokak', 1, 1, 1, 1, 'GKK');
INSERT INTO pcitytbl (cityid, cityname, talukid, distid, stateid, countryid, pincode, isapproved, code, divcode, subdivcode,
  division, subdivision, talukcode, distcode, taluk, dist, sdist, tdist, sid)
  VALUES (1, 'Ghataprabha', 1, 1, 1, 1, '591306', 1, 'V001', 'D01', 'SD01', 'North', 'North-1', 'GKK', 'BGM', 'Gokak', 'Belagavi', '10', '12', 1);
INSERT INTO tdivisiontbl (divid, division, code, crp, ht, bcane, mobno, sid) VALUES (1, 'North', 'D01', 'CRP1', 'HT1', 'BC1', '9876500001', 1);
INSERT INTO tsubdivisiontbl (subdivid, subdivision, code, divid, trips, mobno, sid) VALUES (1, 'North-1', 'SD01', 1, 0, '9876500002', 1);

-- bank and branch (59, 61, 62)
INSERT INTO tbanktbl (bankid, bankname, code) VALUES (1, 'State Bank', 'SB01');
INSERT INTO pbranchtbl (brnchid, branchname, bankid, bankname, cntryid, stateid, distrctid, taulkaid, cityid, ifsccode, bankcode,
  branchcode, citycode, talukcode, division, divcode, distcode, subdivision, subdivcode, taluk, distname, city)
  VALUES (1, 'Gokak Main', 1, 'State Bank', 1, 1, 1, 1, 1, 'SBIN0000001', 'SB01', 'BR01', 'V001', 'GKK', 'North', 'D01', 'BGM',
  'North-1', 'SD01', 'Gokak', 'Belagavi', 'Ghataprabha');

-- season prices: FUEL before WADJ (195 has no ORDER BY), TPA and SCTPA (52), HPPT (53)
INSERT INTO tseasonitemtbl (seasonitemid, itemname, priceperunit, sid, seasonid, status) VALUES
  (1, 'FUEL', 95.500, 1, 1, 1), (2, 'WADJ', 1.000, 1, 1, 1), (3, 'TPA', 30.000, 1, 1, 1), (4, 'SCTPA', 3000.000, 1, 1, 1);
INSERT INTO ttransharvtbl (thid, name, price, status, sid, seasonid) VALUES (1, 'HPPT', 500.000, 1, 1, 1);

-- vehicles, harvester and transporter the trip screens list (88, 87, HSGSA, TPTSA)
INSERT INTO tcategorytypetbl (catid, sid, categoryname, litrekm, maxallowed, ton, dsp) VALUES (1, 1, 'Tractor', 3.00, 40.00, 8.000, 'D1');
INSERT INTO harvestptbl (hid, sid, hname, hdate, agentid, agentnme, subagentid, subagentname, pan, adhar, address, phoneno,
  countryid, stateid, districtid, talukid, cityid, voterid, pricepertonnage, status,
  citycode, divcode, subdivcode, distcode, division, subdivision, city, taluk, distname, talukacode, sdist, tdist, harvestcode)
  VALUES (1, 1, 'Ravi Harvesting', '2024-10-01', 0, 'Ravi', 0, 'NA', 'ABCDE4321H', '432143214321', 'Market Road, Gokak', '9876500004',
  1, 1, 1, 1, 1, 'KA0000002', 500.00, 1,
  'V001', 'D01', 'SD01', 'BGM', 'North', 'North-1', 'Ghataprabha', 'Gokak', 'Belagavi', 'GKK', '10', '12', 'H001');
INSERT INTO ttransportertbl (transid, sid, transname, transdate, phoneno, address, panno, voterid, adharno, agentid, agentname,
  subagentid, subagentname, countryid, stateid, distid, taulkid, cityid,
  citycode, divcode, subdivcode, distcode, division, subdivision, city, taluk, distname, talukacode, sdist, tdist, transcode)
  VALUES (1, 1, 'Shiva Transport', '2024-10-01', '9876500003', 'Main Road, Gokak', 'ABCDE5678G', 'KA0000003', '567856785678', 0, 'Shiva',
  0, 'NA', 1, 1, 1, 1, 1,
  'V001', 'D01', 'SD01', 'BGM', 'North', 'North-1', 'Ghataprabha', 'Gokak', 'Belagavi', 'GKK', '10', '12', 'T001');
INSERT INTO transvehicletbl (vehicleid, vehicletype, sid, transporter, vehicleno, rcbookno, mileage, catid, categoryname)
  VALUES (1, 'Tractor', 1, 1, 'KA49T1234', 'RC0001', '8', 1, 'Tractor');
INSERT INTO titemtbl (itemid, itemname) VALUES (1, 'Diesel');
INSERT INTO tventbl (vendid, vendorname) VALUES (1, 'Local Vendor');
