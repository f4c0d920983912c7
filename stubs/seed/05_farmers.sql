-- Farmers and places: villages 501 Arabhavi (code V501) and 502 Hunshyal (no farmers, no lands) in the seeded taluk;
-- farmers 501 Basappa Kadi (raith code R05001, bank account: edited by Raith code), 502 Delete Me (deleted from View_Farmers),
-- 503 Land Owner (holds land 514: View_Assigned_Land); user 504 Kavya Search, not yet a farmer (Search_user);
-- unassigned lands 511, 512, 513, 515 (View_Lands), land 512 a dependent land of 511 (View_Dependent_Lands).
SET search_path = trueguide;

INSERT INTO pcitytbl (cityid, cityname, talukid, distid, stateid, countryid, pincode, isapproved, code, divcode, subdivcode,
  division, subdivision, talukcode, distcode, taluk, dist, sdist, tdist, sid)
  VALUES (501, 'Arabhavi', 1, 1, 1, 1, '591310', 1, 'V501', 'D01', 'SD01', 'North', 'North-1', 'GKK', 'BGM', 'Gokak', 'Belagavi', '8', '9', 1),
  (502, 'Hunshyal', 1, 1, 1, 1, '591311', 1, 'V502', 'D01', 'SD01', 'North', 'North-1', 'GKK', 'BGM', 'Gokak', 'Belagavi', '9', '9', 1);

INSERT INTO tusertbl (usrid, usrname, mobno, password, phint, status, pan, adhar, voterid, contactno, countryid, stateid, distid, talukid, cityid)
  VALUES (501, 'Basappa Kadi', '9876505010', '9876505010', '9876505010', 1, 'BKADI5010B', '501050105010', 'KA0005010', '9876505010', 1, 1, 1, 1, 501),
  (502, 'Delete Me', '9876505020', '9876505020', '9876505020', 1, 'DELME5020D', '502050205020', 'KA0005020', '9876505020', 1, 1, 1, 1, 501),
  (503, 'Land Owner', '9876505030', '9876505030', '9876505030', 1, 'LOWNR5030L', '503050305030', 'KA0005030', '9876505030', 1, 1, 1, 1, 501),
  (504, 'Kavya Search', '9876505040', '9876505040', '9876505040', 1, 'KSRCH5040K', '504050405040', 'KA0005040', '9876505040', 1, 1, 1, 1, 501);

INSERT INTO sffarmerstbl (farmerid, userid, fullname, address, adharno, pannum, voterid, contactno, sid, countryid, stateid, distid,
  talukid, cityid, seasonid, frmerdate, raithcode, talukacode, citycode, divcode, subdivcode, city, taluk, distname, distcode,
  division, subdivision, sdist, tdist, frmrnominee, frmrsrelationship, adultmale, adultfemale, adminrole, adminusrid, adminusrname,
  admindate, admintime)
  VALUES (501, 501, 'Basappa Kadi', 'Arabhavi', '501050105010', 'BKADI5010B', 'KA0005010', '9876505010', 1, 1, 1, 1, 1, 501, 1,
  '2024-10-01', 'R05001', 'GKK', 'V501', 'D01', 'SD01', 'Arabhavi', 'Gokak', 'Belagavi', 'BGM', 'North', 'North-1', '8', '9',
  'Gouri Kadi', 'Wife', '1', '1', 'Data Entry', '1', 'Admin', '2024-10-01', '10:00'),
  (502, 502, 'Delete Me', 'Arabhavi', '502050205020', 'DELME5020D', 'KA0005020', '9876505020', 1, 1, 1, 1, 1, 501, 1,
  '2024-10-01', 'R05002', 'GKK', 'V501', 'D01', 'SD01', 'Arabhavi', 'Gokak', 'Belagavi', 'BGM', 'North', 'North-1', '8', '9',
  'NA', 'NA', 'NA', 'NA', 'Data Entry', '1', 'Admin', '2024-10-01', '10:00'),
  (503, 503, 'Land Owner', 'Arabhavi', '503050305030', 'LOWNR5030L', 'KA0005030', '9876505030', 1, 1, 1, 1, 1, 501, 1,
  '2024-10-01', 'R05003', 'GKK', 'V501', 'D01', 'SD01', 'Arabhavi', 'Gokak', 'Belagavi', 'BGM', 'North', 'North-1', '8', '9',
  'NA', 'NA', 'NA', 'NA', 'Data Entry', '1', 'Admin', '2024-10-01', '10:00');

INSERT INTO tbankdtlstbl (bnkdtlid, brnchid, userid, accountno, bankid, bankname, branchname, bankcode, branchcode, citycode, city, cityid)
  VALUES (501, 1, 501, '50100000501', 1, 'State Bank', 'Gokak Main', 'SB01', 'BR01', 'V501', 'Arabhavi', 501);

INSERT INTO tlandproftbl (landid, faramerid, sid, status, seasonid, tsurveynum, ttypeofsoil, ttotalarea, tcarparea, country, state,
  district, taluk, village, tlattitude, tlongitude, tdistance)
  VALUES (511, -1, 1, 0, 1, 'S05-11', 'Red', '4', '3', 1, 1, 1, 1, 501, '16.20', '74.80', '8'),
  (512, -1, 1, 0, 1, 'S05-12', 'Black', '2', '2', 1, 1, 1, 1, 501, '16.21', '74.81', '8'),
  (513, -1, 1, 0, 1, 'S05-13', 'Red', '6', '5', 1, 1, 1, 1, 501, '16.22', '74.82', '9'),
  (514, 503, 1, 0, 1, 'S05-14', 'Black', '3', '3', 1, 1, 1, 1, 501, '16.23', '74.83', '9'),
  (515, -1, 1, 0, 1, 'S05-15', 'Red', '1', '1', 1, 1, 1, 1, 501, '16.24', '74.84', '9');

INSERT INTO tlanddeptbl (dependentlandid, shipmentstatus, landid, sid, dsurveyno, surveynum, country, state, district, taluk, village, dlandid)
  VALUES (501, 0, 511, 1, 'S05-12', 'S05-11', 1, 1, 1, 1, 501, 512);
